// Stand-in for kotlinx.coroutines (a job: ends once, then runs its completion handlers).
package ne;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

public class o1_2 {
    private final List<de.l_2> handlers = new ArrayList<>();
    private boolean done;
    private Throwable cause;

    /** Runs the handler with the job's cause (null after a normal end) once the job has ended. */
    public void B(de.l_2 handler) {
        synchronized (this) {
            if (!done) {
                handlers.add(handler);
                return;
            }
        }
        handler.g(cause);
    }

    /** Cancels the job; a null cause becomes a plain CancellationException. */
    public void d(CancellationException reason) {
        complete(reason != null ? reason : new CancellationException("Job was cancelled"));
    }

    /** Ends the job, normally with a null failure; a job ends only once. */
    public void complete(Throwable failure) {
        List<de.l_2> toRun;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            cause = failure;
            toRun = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (de.l_2 handler : toRun) {
            handler.g(failure);
        }
    }
}
