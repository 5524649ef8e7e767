package work;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** The result side of a call: setResult stores the result and completes the task. */
public class Worker {
    public final CompletableJob task = JobKt.Job((Job) null);
    public Object result;

    public void setResult(Object result) {
        this.result = result;
        task.complete();
    }
}
