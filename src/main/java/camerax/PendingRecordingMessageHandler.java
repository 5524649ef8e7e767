/*
 * Forwards each PendingRecording message to the API with args[0] as the recording, and every
 * branch returns the API's result as the reply.
 */
package camerax;

import java.util.List;

/** PendingRecording calls by index: withAudioEnabled, asPersistentRecording, start. */
public final class PendingRecordingMessageHandler extends IndexedHandler {
    public final PigeonApi api;

    public PendingRecordingMessageHandler(PigeonApi api, int index) {
        super(index);
        this.api = api;
    }

    @Override
    protected Object call(List args) {
        Object pendingRecording = args.get(0);
        switch (index) {
            case 0:
                return api.withAudioEnabled(pendingRecording, (Boolean) args.get(1));
            case 1:
                return api.asPersistentRecording(pendingRecording);
            // Indexes 2 and above start the recording, with args[1] as its listener.
            default:
                return api.start(pendingRecording, args.get(1));
        }
    }
}
