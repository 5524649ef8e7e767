// Stand-in for the Kotlin runtime (intrinsics: null-safe equality).
package ee;

import java.util.Objects;

public final class h {
    private h() {}

    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
