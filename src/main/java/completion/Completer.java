package completion;

import com.google.common.util.concurrent.SettableFuture;

/** Completes its future with a value or a failure. */
public class Completer {
    public final SettableFuture<Object> future = SettableFuture.create();

    public void set(Object value) {
        future.set(value);
    }

    public void setException(Throwable e) {
        future.setException(e);
    }
}
