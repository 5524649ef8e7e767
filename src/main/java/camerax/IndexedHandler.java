package camerax;

import common.CommonUtils;

import java.util.Collections;
import java.util.List;

/**
 * Answers the messages of one pigeon channel: index picks the API call, the message is the list
 * of its arguments. The reply is the one-element list of the call's result, or the error triple
 * when the call throws.
 */
public abstract class IndexedHandler implements tb.MessageHandler {
    public final int index;

    protected IndexedHandler(int index) {
        this.index = index;
    }

    protected abstract Object call(List args);

    @Override
    public void onMessage(Object message, tb.c_2 reply) {
        Object result;
        try {
            result = call((List) message);
        } catch (RuntimeException e) {
            reply.g(CommonUtils.describeError(e));
            return;
        }
        reply.g(Collections.singletonList(result));
    }

    protected static long number(Object value) {
        return ((Number) value).longValue();
    }
}
