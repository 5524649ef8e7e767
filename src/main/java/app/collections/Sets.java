package app.collections;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class Sets {
    private Sets() {
    }

    /** The distinct elements in their first order: empty and single sets are immutable. */
    public static Set toSet(Collection elements) {
        switch (elements.size()) {
            case 0:
                return Collections.emptySet();
            case 1:
                return Collections.singleton(elements.iterator().next());
            default:
                return new LinkedHashSet(elements);
        }
    }
}
