// Stand-in for kotlinx.coroutines (disposal of handles).
package we;

public final class c_2 {
    private c_2() {}

    public static void a(b_2 handle) {
        handle.a();
    }
}
