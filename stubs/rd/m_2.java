// Stand-in for the Kotlin standard library (collections: collectionSizeOrDefault).
package rd;

import java.util.Collection;

public final class m_2 {
    private m_2() {}

    /** The size of a collection; the default for any other iterable. */
    public static int h(Iterable elements, int defaultSize) {
        return elements instanceof Collection ? ((Collection) elements).size() : defaultSize;
    }
}
