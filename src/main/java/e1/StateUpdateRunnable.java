package e1;

import sb.PendingResult;

/** kind 2: answers a waiting placeAnchor call with whether an anchor was placed. */
public final class StateUpdateRunnable implements Runnable {
    public final Object target;
    public final boolean value;
    public final int kind;

    public StateUpdateRunnable(Object target, boolean value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((PendingResult) target).complete(value);
    }
}
