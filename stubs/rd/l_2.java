// Stand-in for the Kotlin standard library (collections: listOf).
package rd;

import java.util.Arrays;
import java.util.List;

public final class l_2 {
    private l_2() {}

    /**
     * A fixed-size list of the elements, backed by the array.
     */
    public static List d(Object... elements) {
        return Arrays.asList(elements);
    }
}
