package e1;

import a1.ReplyRunnable;

/** kind 2: answers a waiting placeAnchor call with whether an anchor was placed (as kind 28). */
public final class StateUpdateRunnable extends ReplyRunnable {
    public StateUpdateRunnable(Object target, boolean value, int kind) {
        super(28, target, value);
    }
}
