package futures;

import com.google.common.util.concurrent.AbstractFuture;

/** A future its producer completes with a value or a failure, once. */
public class ResultSink extends AbstractFuture<Object> {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable error) {
        return super.setException(error);
    }
}
