/*
 * Attaches handlers for three LiveData channels, observe, removeObservers and getValue, on a
 * binary messenger. Each gets a LiveDataMessageHandler over the api whose index, 0 to 2, matches
 * the channel's position here; a null api passes null to T instead.
 */
package camera.android.pigeon;

import camerax.LiveDataMessageHandler;
import camerax.LiveDataProxyApi;

public abstract class LiveDataApi {
    public static void setUp(tb.f_2 binaryMessenger, LiveDataProxyApi api) {
        // All three channels share one codec: the api registrar's when an api is given, otherwise
        // a new unnamed.DefaultCodec(8).
        tb.l_2 codec = api != null ? api.registrar.getCodec() : new unnamed.DefaultCodec(8);
        ea.x_2 basicMessageChannel = new ea.x_2(
                binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.LiveData.observe",
                codec,
                null,
                26);
        if (api != null) {
            basicMessageChannel.T(
                    new LiveDataMessageHandler(
                            api,
                            0));
        } else {
            basicMessageChannel.T(null);
        }
        // Built and bound inline, with the same null-api rule as its neighbours.
        new ea.x_2(
                binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.LiveData.removeObservers",
                codec,
                null,
                26)
                .T(api != null ? new LiveDataMessageHandler(api, 1) : null);
        ea.x_2 basicMessageChannel3 = new ea.x_2(
                binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.LiveData.getValue",
                codec,
                null,
                26);
        if (api != null) {
            basicMessageChannel3.T(
                    new LiveDataMessageHandler(
                            api,
                            2));
        } else {
            basicMessageChannel3.T(null);
        }
    }
}
