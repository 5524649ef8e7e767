package listeners;

/** Told when an operation completes or fails. */
public interface CompletionListener {
    void complete(Object value);

    void onFailure(Throwable e);
}
