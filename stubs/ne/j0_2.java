// Stand-in for kotlinx.coroutines (a dispatcher's failure to dispatch, carrying its cause).
package ne;

public class j0_2 extends Exception {
    public final Throwable a;

    public j0_2(Throwable cause) {
        super(cause);
        this.a = cause;
    }
}
