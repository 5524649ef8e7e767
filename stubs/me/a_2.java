// Stand-in for kotlinx atomicfu (atomic boolean).
package me;

import java.util.concurrent.atomic.AtomicBoolean;

public class a_2 extends AtomicBoolean {
    public a_2(boolean initial) {
        super(initial);
    }

    /** Sets the flag; true only for the call that changed it from false. */
    public boolean a() {
        return compareAndSet(false, true);
    }

    public boolean b() {
        return get();
    }
}
