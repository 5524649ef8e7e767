/*
 * Creates a Ref; a null initial value is stored as Unset.VALUE.
 */
package state;

public final class Lazies {
    private Lazies() {}

    public static Ref create(Object initial) {
        return new Ref(initial);
    }
}
