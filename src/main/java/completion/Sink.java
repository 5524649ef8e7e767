package completion;

/** Told how a computation ended. */
public interface Sink {
    void onSuccess(Object object);

    void fail(Throwable e);
}
