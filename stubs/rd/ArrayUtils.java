// Stand-in for the Kotlin standard library (listOf, under a readable name).
package rd;

import java.util.List;

public final class ArrayUtils {
    private ArrayUtils() {}

    public static List listOf(Object... elements) {
        return l_2.d(elements);
    }
}
