// Stand-in for kotlinx.coroutines (a dispatcher running coroutines on an executor).
package ne;

import java.util.concurrent.Executor;

public class y0_2 implements Executor {
    public final Executor a;

    public y0_2(Executor executor) {
        this.a = executor;
    }

    @Override
    public void execute(Runnable block) {
        a.execute(block);
    }
}
