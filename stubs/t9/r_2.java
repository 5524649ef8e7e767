// Stand-in for Guava preconditions (the failure throwers), handing on to Guava.
package t9;

import com.google.common.base.Preconditions;

/** Each method throws its failure with the given message. */
public final class r_2 {
    private r_2() {}

    public static void j(String message) {
        Preconditions.checkArgument(false, message);
    }

    public static void k(String message) {
        Preconditions.checkArgument(false, message);
    }

    public static void m(String message) {
        Preconditions.checkState(false, message);
    }
}
