// Stand-in for kotlinx atomicfu (atomic int, updated through its field updater b).
package me;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class b_2 {
    public static final AtomicIntegerFieldUpdater<b_2> b = AtomicIntegerFieldUpdater.newUpdater(b_2.class, "a");

    public volatile int a;

    public b_2(int initial) {
        this.a = initial;
    }
}
