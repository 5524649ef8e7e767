// Stand-in for CameraX image capture (pipeline delivering capture results).
package j0;

import java.util.concurrent.Executor;

/** Delivers results on executor c to the user's callback d. */
public class f_2 {
    public final Executor c;
    public final ua.e d;

    public f_2(Executor executor, ua.e callback) {
        this.c = executor;
        this.d = callback;
    }
}
