/*
 * Forwards each message to the LiveData API, with args[0] as the instance and the handler's index
 * choosing the call.
 */
package camerax;

import java.util.List;

/** LiveData calls by index: observe, removeObservers, getValue. */
public final class LiveDataMessageHandler extends IndexedHandler {
    public final LiveDataProxyApi api;

    public LiveDataMessageHandler(LiveDataProxyApi api, int index) {
        super(index);
        this.api = api;
    }

    @Override
    protected Object call(List args) {
        Object liveData = args.get(0);
        switch (index) {
            case 0:
                api.observe(liveData, args.get(1));
                return null;
            case 1:
                api.removeObservers(liveData);
                return null;
            // Any index from 2 up returns getValue's result as the reply.
            default:
                return api.getValue(liveData);
        }
    }
}
