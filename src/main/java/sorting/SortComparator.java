package sorting;

import java.util.Comparator;

/** The order a sort transform puts its list in. */
public interface SortComparator extends Comparator<Object> {
}
