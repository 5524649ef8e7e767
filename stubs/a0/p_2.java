// Stand-in for Firebase Messaging (token fetch: the installations store d and the request).
package a0;

import com.google.android.gms.tasks.Task;

import java.util.function.Supplier;

public class p_2 {
    public final Object d;
    private final Supplier<Task> request;

    public p_2(Object store, Supplier<Task> request) {
        this.d = store;
        this.request = request;
    }

    /** Starts the request again and returns its task. */
    public Task o() {
        return request.get();
    }
}
