// Stand-in for CameraX (a stream's session configuration being built: tags and capture callbacks).
package k0;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class f2_2 {
    public final Builder b = new Builder();

    public interface Callback {
        /** A capture completed; its result carries the tags. */
        void a(Map<String, Object> resultTags);
    }

    public static class Builder {
        /** The tags every capture result of the session carries. */
        public final t1_2 f = new t1_2();
        public final List<Callback> callbacks = new CopyOnWriteArrayList<>();

        public void c(Callback callback) {
            callbacks.add(callback);
        }

        /** The camera completed a capture: each callback gets the session's tags. */
        public void captureCompleted() {
            for (Callback callback : callbacks) {
                callback.a(f.a);
            }
        }
    }
}
