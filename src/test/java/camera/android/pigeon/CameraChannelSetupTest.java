/*
 * Checks that each Pigeon setUp call wires its channels to the matching proxy API methods, and
 * that setUp with a null API removes them again. Each test feeds messages in through a Messenger
 * as Dart would. The registered handler decodes the argument list, calls the overridden method and
 * encodes the reply. The test then compares that reply, and the ordered record kept by call(),
 * against what was sent. A registered handler answers a value as a one-element list and a thrown
 * exception as an error list; once cleared, a channel answers null.
 */
package camera.android.pigeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import camerax.LiveDataProxyApi;
import camerax.PigeonApi;
import camerax.ProxyApiRegistrar;
import preview.PreviewProxyApi;

@RunWith(RobolectricTestRunner.class)
public class CameraChannelSetupTest {
    /**
     * send() puts this in front of each short channel name, so "CameraControl.enableTorch" is sent
     * on this prefix followed by that suffix.
     */
    private static final String PREFIX = "dev.flutter.pigeon.camera_android_camerax.";

    static class Messenger extends jb.d_2 implements messaging.BinaryMessenger {
    }

    private final Messenger messenger = new Messenger();
    /**
     * Shared by all overrides in a test. Each entry is the method tag plus its argument list, so
     * the final assertEquals checks both the order of dispatch and the decoded argument values.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * One registrar backs the anonymous PigeonApi below and also the LiveData and Preview APIs in
     * the third test.
     */
    private final ProxyApiRegistrar registrar = new ProxyApiRegistrar(new unnamed.DefaultCodec(8));

    /**
     * Records the call as the name followed by its arguments in list form, for example
     * enableTorch[cc, true]. It returns the name, so overrides that return Object reply with their
     * own tag.
     */
    private Object call(String name, Object... args) {
        calls.add(name + Arrays.asList(args));
        return name;
    }

    /** Sends the arguments on the channel as Dart would and gives the reply. */
    private Object send(String channel, Object... args) {
        // The reply is read as soon as send returns, so a handler that answered later would leave
        // "no reply" here; a channel with no handler gives null.
        Object[] reply = {"no reply"};
        messenger.dart.send(PREFIX + channel, Arrays.asList(args), r -> reply[0] = r);
        return reply[0];
    }

    /**
     * Every override forwards to call(); start throws instead, so that the error path of
     * PendingRecording can be checked.
     */
    private final PigeonApi pigeonApi = new PigeonApi(registrar) {
        public void enableTorch(Object c, boolean torch) { call("enableTorch", c, torch); }
        public void setZoomRatio(Object c, double ratio) { call("setZoomRatio", c, ratio); }
        public Object startFocusAndMetering(Object c, Object action) { return call("startFocusAndMetering", c, action); }
        public void cancelFocusAndMetering(Object c) { call("cancelFocusAndMetering", c); }
        // Dart sends the index as the int 3; the handler passes it on as a long, and the reply
        // echoes it, which is why the test expects 3L.
        public Long setExposureCompensationIndex(Object c, long index) { call("setExposureCompensationIndex", c, index); return index; }
        public void pigeonDefaultConstructor(long id, Object facing) { call("selector", id, facing); }
        public Object defaultBackCamera() { return call("defaultBackCamera"); }
        public Object defaultFrontCamera() { return call("defaultFrontCamera"); }
        public List filter(Object s, List infos) { call("filter", s, infos); return infos; }
        public Object withAudioEnabled(Object p, boolean muted) { return call("withAudioEnabled", p, muted); }
        public Object asPersistentRecording(Object p) { return call("asPersistentRecording", p); }
        public Object start(Object p, Object listener) {
            throw new IllegalStateException("no camera");
        }
    };

    @Test
    public void cameraControlAndSelectorChannelsReachTheirCalls() {
        CameraControlApis.setUp(messenger, pigeonApi);
        CameraSelectorApis.setUp(messenger, pigeonApi);
        // A void method replies with a one-element list holding null rather than with null itself.
        assertEquals(Collections.singletonList(null), send("CameraControl.enableTorch", "cc", true));
        send("CameraControl.setZoomRatio", "cc", 2.5);
        send("CameraControl.startFocusAndMetering", "cc", "action");
        send("CameraControl.cancelFocusAndMetering", "cc");
        assertEquals(Collections.singletonList(3L), send("CameraControl.setExposureCompensationIndex", "cc", 3));
        send("CameraSelector.pigeon_defaultConstructor", 4, 1);
        send("CameraSelector.defaultBackCamera");
        assertEquals(Collections.singletonList("defaultFrontCamera"), send("CameraSelector.defaultFrontCamera"));
        send("CameraSelector.filter", "s", Collections.singletonList("info"));
        assertEquals(Arrays.asList("enableTorch[cc, true]", "setZoomRatio[cc, 2.5]", "startFocusAndMetering[cc, action]",
                "cancelFocusAndMetering[cc]", "setExposureCompensationIndex[cc, 3]", "selector[4, 1]",
                "defaultBackCamera[]", "defaultFrontCamera[]", "filter[s, [info]]"), calls);

        // Passing null removes the handlers that the previous setUp installed on the same
        // channels.
        CameraControlApis.setUp(messenger, null);
        CameraSelectorApis.setUp(messenger, null);
        assertNull(send("CameraControl.enableTorch", "cc", true));
        assertNull(send("CameraSelector.filter", "s", Collections.emptyList()));
    }

    @Test
    public void pendingRecordingAnswersCallsAndErrors() {
        PendingRecordingApi.setUp(messenger, pigeonApi);
        assertEquals(Collections.singletonList("withAudioEnabled"), send("PendingRecording.withAudioEnabled", "p", false));
        assertEquals(Collections.singletonList("asPersistentRecording"), send("PendingRecording.asPersistentRecording", "p"));
        // The IllegalStateException thrown by start is caught by the handler and sent back as an
        // error list. Only its first two entries, the simple class name and the exception's
        // toString text, are compared.
        List error = (List) send("PendingRecording.start", "p", "listener");
        assertEquals(Arrays.asList("IllegalStateException", "java.lang.IllegalStateException: no camera"), error.subList(0, 2));
        PendingRecordingApi.setUp(messenger, null);
        assertNull(send("PendingRecording.withAudioEnabled", "p", false));
    }

    @Test
    public void liveDataAndPreviewChannelsReachTheirCalls() {
        LiveDataApi.setUp(messenger, new LiveDataProxyApi(registrar) {
            public void observe(Object liveData, Object observer) { call("observe", liveData, observer); }
            public void removeObservers(Object liveData) { call("removeObservers", liveData); }
            public Object getValue(Object liveData) { return call("getValue", liveData); }
        });
        PreviewApi.setUp(messenger, new PreviewProxyApi(registrar) {
            public void pigeonDefaultConstructor(long id, Object selector, Long rotation) { call("preview", id, selector, rotation); }
            // The primitive long 11 is boxed into the reply, so the test expects 11L, not 11.
            public long setSurfaceProvider(Object p, Object manager) { call("setSurfaceProvider", p, manager); return 11; }
            public void releaseSurfaceProvider(Object p) { call("releaseSurfaceProvider", p); }
            public Object getResolutionInfo(Object p) { return call("getResolutionInfo", p); }
            public void setTargetRotation(Object p, long rotation) { call("setTargetRotation", p, rotation); }
            public boolean surfaceProducerHandlesCropAndRotation(Object p) { call("crop", p); return true; }
        });
        send("LiveData.observe", "ld", "obs");
        send("LiveData.removeObservers", "ld");
        send("LiveData.getValue", "ld");
        // The rotation arrives as the int 1 and reaches the override as a Long, which is recorded
        // as preview[5, sel, 1].
        send("Preview.pigeon_defaultConstructor", 5, "sel", 1);
        assertEquals(Collections.singletonList(11L), send("Preview.setSurfaceProvider", "pv", "ssm"));
        send("Preview.releaseSurfaceProvider", "pv");
        send("Preview.getResolutionInfo", "pv");
        send("Preview.setTargetRotation", "pv", 2);
        assertEquals(Collections.singletonList(true), send("Preview.surfaceProducerHandlesCropAndRotation", "pv"));
        assertEquals(Arrays.asList("observe[ld, obs]", "removeObservers[ld]", "getValue[ld]", "preview[5, sel, 1]",
                "setSurfaceProvider[pv, ssm]", "releaseSurfaceProvider[pv]", "getResolutionInfo[pv]",
                "setTargetRotation[pv, 2]", "crop[pv]"), calls);

        LiveDataApi.setUp(messenger, null);
        PreviewApi.setUp(messenger, null);
        assertNull(send("LiveData.getValue", "ld"));
        assertNull(send("Preview.getResolutionInfo", "pv"));
    }
}
