// Stand-in for the Kotlin standard library (a failed argument check).
package hc;

public final class l0_2 {
    private l0_2() {}

    public static void e(String message, Object value) {
        throw new IllegalArgumentException(message + value);
    }
}
