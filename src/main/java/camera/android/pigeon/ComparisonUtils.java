package camera.android.pigeon;

public abstract class ComparisonUtils {
    // Compares two values, ordering null before any non-null value.
    public static int compareNullsFirst(Comparable first, Comparable second) {
        // The reference check runs first, so two nulls compare equal without calling compareTo.
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }
}
