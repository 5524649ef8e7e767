// Stand-in for the Kotlin reflection API (variance of a type projection).
package ie;

public enum e {
    INVARIANT,
    IN,
    OUT
}
