/*
 * One Comparator whose mode selects among unrelated orderings: nulls-first strings taken from
 * pairs, natural order, Long values, an int field, Feature name then version, and a descending
 * order by a(). The two shared instances cover Feature and Long ordering.
 */
package executor;

import camera.android.pigeon.ComparisonUtils;

import com.google.android.gms.common.Feature;

import java.util.Comparator;

public final class KeyComparator implements Comparator {
    public static final KeyComparator KEY_ORDER = new KeyComparator(4);
    public static final KeyComparator LONG_ORDER = new KeyComparator(2);

    public final int mode;

    public KeyComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object v1, Object v2) {
        switch (this.mode) {
            case 0: {
                // Order is decided by ComparisonUtils.compareNullsFirst on each pair's first string.
                return ComparisonUtils.compareNullsFirst((String) ((kotlin.Pair) v1).getFirst(), (String) ((kotlin.Pair) v2).getFirst());
            }
            case 1: {
                // Natural order. It throws ClassCastException when v1 is not Comparable.
                return ((Comparable) v1).compareTo((Comparable) v2);
            }
            case 2: {
                Long l1 = (Long) v1;
                Long l2 = (Long) v2;
                return Long.compare(l1, l2);
            }
            case 3: {
                r1.g_2 m1 = (r1.g_2) v1;
                r1.g_2 m2 = (r1.g_2) v2;
                // Ascending by the b field; only the sign of the difference is the result.
                return m1.b - m2.b;
            }
            case 4: {
                Feature k1 = (Feature) v1;
                Feature k2 = (Feature) v2;
                // Orders by name first and breaks ties with the version. Both equal gives 0.
                return !k1.getName().equals(k2.getName()) ? k1.getName().compareTo(k2.getName()) : Long.compare(k1.getVersion(), k2.getVersion());
            }
            default:
                break;
        }
        s9.a_2 left = (s9.a_2) v1;
        s9.a_2 right = (s9.a_2) v2;
        // Modes outside 0 to 4 order by a() in descending order, so a value of 5 sorts before 2.
        // Equal values return 0.
        return left.a() > right.a() ? -1 : left.a() < right.a() ? 1 : 0;
    }
}
