// Stand-in for kotlinx.coroutines (a coroutine scope: what it launches runs on its dispatcher).
package ne;

import java.util.concurrent.Executor;

public class a0_2 {
    public final Executor a;

    public a0_2(Executor dispatcher) {
        this.a = dispatcher;
    }
}
