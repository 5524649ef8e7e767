// Stand-in for kotlinx.coroutines (a job: ends once, then runs its completion handlers).
package ne;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

public class o1_2 {
    private final List<Function1> handlers = new ArrayList<>();
    private boolean done;
    private Throwable cause;

    /** Runs the handler with the job's cause (null after a normal end) once the job has ended. */
    public void B(Function1 handler) {
        synchronized (this) {
            if (!done) {
                handlers.add(handler);
                return;
            }
        }
        handler.invoke(cause);
    }

    /** Cancels the job; a null cause becomes a plain CancellationException. */
    public void d(CancellationException reason) {
        complete(reason != null ? reason : new CancellationException("Job was cancelled"));
    }

    /** Ends the job, normally with a null failure; a job ends only once. */
    public void complete(Throwable failure) {
        List<Function1> toRun;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            cause = failure;
            toRun = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (Function1 handler : toRun) {
            handler.invoke(failure);
        }
    }
}
