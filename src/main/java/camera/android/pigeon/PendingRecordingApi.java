/*
 * Attaches handlers for the PendingRecording channels withAudioEnabled, asPersistentRecording and
 * start on a binary messenger. Each is served by a PendingRecordingMessageHandler over pigeonApi
 * with an index equal to its position, 0 to 2.
 */
package camera.android.pigeon;

import camerax.PendingRecordingMessageHandler;
import camerax.PigeonApi;

public abstract class PendingRecordingApi {
    public static void setUp(tb.f_2 binaryMessenger, PigeonApi pigeonApi) {
        // The codec comes from the pigeonApi registrar, or is a new unnamed.DefaultCodec(8) when
        // pigeonApi is null, and all three channels share it.
        tb.l_2 codec = pigeonApi != null ? pigeonApi.registrar.getCodec() : new unnamed.DefaultCodec(8);
        ea.x_2 basicMessageChannel = new ea.x_2(
                binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.PendingRecording.withAudioEnabled",
                codec,
                null,
                26);
        // A null pigeonApi passes null to T, so no handler object is created for this channel.
        if (pigeonApi != null) {
            basicMessageChannel.T(
                    new PendingRecordingMessageHandler(
                            pigeonApi,
                            0));
        } else {
            basicMessageChannel.T(null);
        }
        // The same rule written as a conditional expression: index 1 with an api, null without.
        new ea.x_2(
                binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.PendingRecording.asPersistentRecording",
                codec,
                null,
                26)
                .T(
                        pigeonApi != null
                                ? new PendingRecordingMessageHandler(
                                        pigeonApi,
                                        1)
                                : null);
        ea.x_2 basicMessageChannel3 = new ea.x_2(
                binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.PendingRecording.start",
                codec,
                null,
                26);
        if (pigeonApi != null) {
            basicMessageChannel3.T(
                    new PendingRecordingMessageHandler(
                            pigeonApi,
                            2));
        } else {
            basicMessageChannel3.T(null);
        }
    }
}
