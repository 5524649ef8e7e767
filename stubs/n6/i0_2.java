// Stand-in for Play services basement (preconditions).
package n6;

public final class i0_2 {
    private i0_2() {}

    public static void a(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static Object i(String message, Object reference) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
