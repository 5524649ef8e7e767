package camera.android.pigeon;

/** ComparisonUtils under the name the comparators call, for strings. */
public abstract class d0_2 extends ComparisonUtils {
    public static int a(String first, String second) {
        return compareNullsFirst(first, second);
    }
}
