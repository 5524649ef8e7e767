package executor;

/** A slot for one callback (a) that may be set, replaced or cleared while callers read it. */
public final class CallbackSlot {
    public volatile Object a;
}
