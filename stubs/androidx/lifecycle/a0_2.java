// Stand-in for AndroidX Lifecycle (LiveData: a value, null until set, and its observers).
package androidx.lifecycle;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class a0_2 {
    public final Set<b0_2> a = new CopyOnWriteArraySet<>();
    public volatile Object b;

    /** The current value, or null before one is set. */
    public Object d() {
        return b;
    }

    /** Observes for good, until j removes the observer. */
    public void f(b0_2 observer) {
        a.add(observer);
    }

    public void j(b0_2 observer) {
        a.remove(observer);
    }
}
