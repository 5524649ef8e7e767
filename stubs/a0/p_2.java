// Stand-in for Firebase Messaging (token fetch: the installations store d and the request).
package a0;

import java.util.function.Supplier;

public class p_2 {
    public final Object d;
    private final Supplier<q7.j_2> request;

    public p_2(Object store, Supplier<q7.j_2> request) {
        this.d = store;
        this.request = request;
    }

    /** Starts the request again and returns its task. */
    public q7.j_2 o() {
        return request.get();
    }
}
