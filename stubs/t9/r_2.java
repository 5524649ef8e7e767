// Stand-in for a precondition helper: each method throws its failure with the given message.
package t9;

public final class r_2 {
    private r_2() {}

    public static void j(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void k(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void m(String message) {
        throw new IllegalStateException(message);
    }
}
