package state;

import java.util.concurrent.atomic.AtomicReference;

import internal.Unset;

/** An atomic value; null is kept as Unset.VALUE, so compareAndSet takes that in place of null. */
public class Ref {
    private final AtomicReference<Object> value;

    public Ref(Object initial) {
        value = new AtomicReference<Object>(initial == null ? Unset.VALUE : initial);
    }

    public Object getValue() {
        Object current = value.get();
        return current == Unset.VALUE ? null : current;
    }

    public boolean compareAndSet(Object expect, Object update) {
        return value.compareAndSet(expect, update);
    }
}
