// Stand-in for CameraX (capture callback that propagates a video stream update).
package b1;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Completes the job when a capture result carries the stream-update tag with the job's hash, once,
 * and then leaves the session's callbacks.
 */
public final class u0_2 implements k0.f2_2.Callback {
    private final AtomicBoolean completed;
    private final q1.i_2 job;
    private final k0.f2_2 session;

    public u0_2(AtomicBoolean completed, q1.i_2 job, k0.f2_2 session) {
        this.completed = completed;
        this.job = job;
        this.session = session;
    }

    @Override
    public void a(Map<String, Object> resultTags) {
        Object tag = resultTags.get("androidx.camera.video.VideoCapture.streamUpdate");
        if (tag != null && tag.equals(job.hashCode()) && completed.compareAndSet(false, true)) {
            job.a(null);
            session.b.callbacks.remove(this);
        }
    }
}
