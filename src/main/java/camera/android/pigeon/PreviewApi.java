/*
 * Attaches handlers for six Preview channels on a binary messenger: pigeon_defaultConstructor,
 * setSurfaceProvider, releaseSurfaceProvider, getResolutionInfo, setTargetRotation and
 * surfaceProducerHandlesCropAndRotation. Each is served by a PreviewMessageHandler over the api
 * whose index, 0 to 5, equals the channel's position in this method, and a null api passes null to
 * every channel's T.
 */
package camera.android.pigeon;

import camerax.PreviewMessageHandler;
import preview.PreviewProxyApi;

public abstract class PreviewApi {
    public static void setUp(tb.f_2 binaryMessenger, PreviewProxyApi api) {
        // One codec serves all six channels: the api registrar's, or a new unnamed.DefaultCodec(8)
        // when api is null.
        tb.l_2 codec = api != null ? api.registrar.getCodec() : new unnamed.DefaultCodec(8);
        ea.x_2 basicMessageChannel = new ea.x_2(
                binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.Preview.pigeon_defaultConstructor",
                codec,
                null,
                26);
        // Index 0 belongs to pigeon_defaultConstructor; a null api registers null here, as on
        // every other channel.
        if (api != null) {
            basicMessageChannel.T(
                    new PreviewMessageHandler(
                            api,
                            0));
        } else {
            basicMessageChannel.T(null);
        }
        // setSurfaceProvider uses the inline form: index 1 with an api and null without.
        new ea.x_2(
                binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.Preview.setSurfaceProvider",
                codec,
                null,
                26)
                .T(
                        api != null
                                ? new PreviewMessageHandler(
                                        api,
                                        1)
                                : null);
        // releaseSurfaceProvider takes index 2, directly after setSurfaceProvider.
        ea.x_2 basicMessageChannel3 = new ea.x_2(
                binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.Preview.releaseSurfaceProvider",
                codec,
                null,
                26);
        if (api != null) {
            basicMessageChannel3.T(
                    new PreviewMessageHandler(
                            api,
                            2));
        } else {
            basicMessageChannel3.T(null);
        }
        // getResolutionInfo takes index 3.
        ea.x_2 basicMessageChannel4 = new ea.x_2(
                binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.Preview.getResolutionInfo",
                codec,
                null,
                26);
        if (api != null) {
            basicMessageChannel4.T(
                    new PreviewMessageHandler(
                            api,
                            3));
        } else {
            basicMessageChannel4.T(null);
        }
        // setTargetRotation takes index 4.
        ea.x_2 basicMessageChannel5 = new ea.x_2(
                binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.Preview.setTargetRotation",
                codec,
                null,
                26);
        if (api != null) {
            basicMessageChannel5.T(
                    new PreviewMessageHandler(
                            api,
                            4));
        } else {
            basicMessageChannel5.T(null);
        }
        // surfaceProducerHandlesCropAndRotation takes index 5, the last one; all channel names
        // share the camera_android_camerax.Preview prefix.
        ea.x_2 basicMessageChannel6 = new ea.x_2(
                binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.Preview.surfaceProducerHandlesCropAndRotation",
                codec,
                null,
                26);
        if (api != null) {
            basicMessageChannel6.T(
                    new PreviewMessageHandler(
                            api,
                            5));
        } else {
            basicMessageChannel6.T(null);
        }
    }
}
