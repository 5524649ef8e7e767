// Stand-in for the Kotlin standard library (arrays: joinToString).
package rd;

public final class i_2 {
    private i_2() {}

    /** The elements, each rendered by transform, joined by ", " between "[" and "]". */
    public static String p(Object[] elements, de.l_2 transform, int defaults) {
        StringBuilder text = new StringBuilder("[");
        for (int i = 0; i < elements.length; i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(transform.g(elements[i]));
        }
        return text.append(']').toString();
    }
}
