// Stand-in for the Kotlin standard library (EmptyList).
package rd;

import java.util.List;

public final class s_2 {
    public static final List a = kotlin.collections.CollectionsKt.emptyList();

    private s_2() {}
}
