// Stand-in for kotlinx.coroutines (timeout cancellation, naming the coroutine that timed out).
package ne;

import java.util.concurrent.CancellationException;

public class z1_2 extends CancellationException {
    public final Object a;

    public z1_2(String message, Object coroutine) {
        super(message);
        this.a = coroutine;
    }
}
