package executor;

/** A slot for one callback that may be set, replaced or cleared while callers read it. */
public final class CallbackSlot {
    public volatile Object callback;
}
