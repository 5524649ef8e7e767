package work;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** The result side of a call: setResult completes the task. */
public class Worker {
    public final CompletableJob task = JobKt.Job((Job) null);

    public void setResult(Object result) {
        task.complete();
    }
}
