package app.keys;

/**
 * One key event handed to several callbacks: how many have yet to answer, whether any handled
 * it, and the target that takes the event back if none did.
 */
public final class KeyEventCallback {
    public int pendingCount;
    public boolean handled;
    public final Object target;
    public final Object event;

    public KeyEventCallback(Object target, Object event, int pendingCount) {
        this.target = target;
        this.event = event;
        this.pendingCount = pendingCount;
    }
}
