// Stand-in for kotlinx.coroutines (a coroutine's state after it completed with a failure).
package ne;

public class t_2 {
    public final Throwable a;

    public t_2(boolean handled, Throwable cause) {
        this.a = cause;
    }
}
