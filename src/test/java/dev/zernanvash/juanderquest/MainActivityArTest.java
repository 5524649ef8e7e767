/*
 * Launches MainActivity under Robolectric and drives the platform channels it registers on its
 * Flutter engine. It checks the ARCore availability and install replies, the pose sensor
 * capabilities, the camera intrinsics and event stream, and the APK installer. Every test goes
 * through call(), which sends a method call on the engine's Dart executor and captures the reply.
 * Tests prepare state first: the ArCoreApk singleton's availability and failure fields, and shadow
 * sensors and cameras.
 */
package dev.zernanvash.juanderquest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.Size;
import android.util.SizeF;

import app.arcore.ArCoreView;

import com.google.ar.core.ArCoreApk;
import com.google.ar.core.ArCoreApk.Availability;
import com.google.ar.core.exceptions.FatalException;

import host.HostApp;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSensor;

/** Launches MainActivity and talks to what it registered through the engine's messenger. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityArTest {
    private static final String ARCORE = "com.juanderquest.app/arcore";

    private static MainActivity launch() {
        // setup() runs the activity through create, start and resume, so the channels registered
        // during those steps are in place when it returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Sends a method call as Dart would and returns the reply: [value], [code, message, details] or null. */
    static Object call(jb.d_2 messenger, String channel, String method, Object args) {
        // The reply is read right after send, so a handler must answer before send returns; "none"
        // shows one that did not.
        Object[] reply = {"none"};
        messenger.dart.send(channel, new tb.m_2(method, args), r -> reply[0] = r);
        return reply[0];
    }

    /**
     * Sets the availability the ArCoreApk singleton reports, then asks the arcore channel and
     * returns the string in the reply's first entry.
     */
    private static String availability(MainActivity activity, Availability availability) {
        ArCoreApk.getInstance().availability = availability;
        return (String) ((List) call(activity.getFlutterEngine().getDartExecutor(), ARCORE, "availability", null)).get(0);
    }

    @Test
    public void launchRegistersViewFactoryAndChannels() {
        MainActivity activity = launch();
        jb.d_2 messenger = activity.getFlutterEngine().getDartExecutor();
        // The application's graph holds the application itself as its component.
        assertSame(activity.getApplication(), ((HostApp) activity.getApplication()).graph.component);
        assertTrue(activity.getFlutterEngine().getPlatformViewRegistry()
                .create(1, MainActivity.AR_VIEW_TYPE, null) instanceof ArCoreView);
        assertEquals("installable", availability(activity, Availability.SUPPORTED_NOT_INSTALLED));
        assertTrue(((List) call(messenger, MainActivity.POSE_CHANNEL, "capabilities", null)).get(0) instanceof Map);
        // listen on the events channel is answered with [null] once the stream handler is set.
        assertEquals(Collections.singletonList(null), call(messenger, MainActivity.POSE_EVENTS_CHANNEL, "listen", null));
        // An empty argument map has no filePath, and the installer answers with an
        // INVALID_ARGUMENT error.
        assertEquals("INVALID_ARGUMENT", ((List) call(messenger, MainActivity.INSTALLER_CHANNEL, "installApk",
                Collections.emptyMap())).get(0));
    }

    @Test
    public void availabilityMapsEveryState() {
        MainActivity activity = launch();
        assertEquals("installed", availability(activity, Availability.SUPPORTED_INSTALLED));
        assertEquals("checking", availability(activity, Availability.UNKNOWN_CHECKING));
        assertEquals("unsupported", availability(activity, Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE));
        // A FatalException from the availability check is also mapped to "unsupported", even
        // though the availability says installed.
        ArCoreApk.getInstance().failure = new FatalException("service died");
        try {
            assertEquals("unsupported", availability(activity, Availability.SUPPORTED_INSTALLED));
        } finally {
            ArCoreApk.getInstance().failure = null;
        }
    }

    @Test
    public void requestInstallAnswersByInstallStatus() {
        MainActivity activity = launch();
        jb.d_2 messenger = activity.getFlutterEngine().getDartExecutor();
        ArCoreApk.getInstance().availability = Availability.SUPPORTED_INSTALLED;
        assertEquals(List.of("installed"), call(messenger, ARCORE, "requestInstall", null));
        ArCoreApk.getInstance().availability = Availability.SUPPORTED_NOT_INSTALLED;
        assertEquals(List.of("requested"), call(messenger, ARCORE, "requestInstall", null));
        ArCoreApk.getInstance().availability = Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE;
        assertEquals(List.of("failed"), call(messenger, ARCORE, "requestInstall", null));
        // An unknown method on the arcore channel is answered with null, the not-implemented
        // reply.
        assertNull(call(messenger, ARCORE, "uninstall", null));
    }

    @Test
    public void poseSensorsReportCapabilitiesIntrinsicsAndEvents() {
        Context context = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor gameRotation = ShadowSensor.newInstance(Sensor.TYPE_GAME_ROTATION_VECTOR);
        // Sensors are added before launch. With game rotation and an accelerometer present, only
        // gameRotation is reported true, so an accelerometer alone still leaves accelMag false.
        shadowOf(sensors).addSensor(gameRotation);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        MainActivity activity = launch();
        jb.d_2 messenger = activity.getFlutterEngine().getDartExecutor();
        assertEquals(Map.of("gameRotation", true, "rotation", false, "accelMag", false),
                ((List) call(messenger, MainActivity.POSE_CHANNEL, "capabilities", null)).get(0));

        // With no camera registered yet, cameraIntrinsics replies with [null].
        assertEquals(Collections.singletonList(null), call(messenger, MainActivity.POSE_CHANNEL, "cameraIntrinsics", null));
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(back).set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[] {4.5f});
        shadowOf(back).set(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE, new SizeF(6.4f, 4.8f));
        shadowOf(back).set(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE, new Size(4000, 3000));
        // The expected sizes match scaling the 6.4 x 4.8 mm physical size to the active area: 6.4
        // * 3000 / 4000 = 4.8 mm wide and 4.8 * 3000 / 3000 = 4.8 mm high.
        shadowOf(back).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 3000, 3000));
        shadowOf((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", back);
        Map intrinsics = (Map) ((List) call(messenger, MainActivity.POSE_CHANNEL, "cameraIntrinsics", null)).get(0);
        assertEquals(4.5, (Double) intrinsics.get("focalLengthMm"), 1e-6);
        assertEquals(4.8, (Double) intrinsics.get("sensorWidthMm"), 1e-6);
        assertEquals(4.8, (Double) intrinsics.get("sensorHeightMm"), 1e-6);
        assertEquals(90, intrinsics.get("sensorOrientation"));

        List<Object> events = new ArrayList<>();
        // Replacing the Dart-side handler for the events channel captures what the activity emits
        // on it.
        messenger.dart.setMessageHandler(MainActivity.POSE_EVENTS_CHANNEL, (message, reply) -> events.add(message));
        call(messenger, MainActivity.POSE_EVENTS_CHANNEL, "listen", null);
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(gameRotation, new float[] {0.5f, 0f, 0f, 0.5f}).build());
        // Events are posted to the main looper, so nothing arrives until the looper is idled.
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Each event carries the sensor's name and its values widened from float to double.
        assertEquals(List.of(Map.of("sensor", "gameRotation", "values", List.of(0.5, 0.0, 0.0, 0.5))), events.get(0));
        call(messenger, MainActivity.POSE_EVENTS_CHANNEL, "cancel", null);
        // cancel unregisters the activity's sensor listener.
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void installApkStartsTheInstallerThroughFileProvider() throws Exception {
        MainActivity activity = launch();
        jb.d_2 messenger = activity.getFlutterEngine().getDartExecutor();
        File apk = new File(activity.getFilesDir(), "update.apk");
        // The path is inside the files directory but no file is there yet, so the call fails with
        // FILE_NOT_FOUND.
        assertEquals("FILE_NOT_FOUND", ((List) call(messenger, MainActivity.INSTALLER_CHANNEL, "installApk",
                Map.of("filePath", apk.getPath()))).get(0));
        Files.write(apk.toPath(), new byte[] {1, 2});
        assertEquals(List.of(true), call(messenger, MainActivity.INSTALLER_CHANNEL, "installApk",
                Map.of("filePath", apk.getPath())));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The file is shared through the app's FileProvider, so the intent carries a content URI
        // under that provider's files path instead of the raw path, along with read permission and
        // the new-task flag.
        assertEquals("content://dev.zernanvash.juanderquest.fileprovider/files/update.apk", intent.getData().toString());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        File outside = File.createTempFile("other", ".apk");
        // A temp file outside the paths the FileProvider shares cannot be turned into a content
        // URI, and the call reports INSTALL_ERROR.
        assertEquals("INSTALL_ERROR", ((List) call(messenger, MainActivity.INSTALLER_CHANNEL, "installApk",
                Map.of("filePath", outside.getPath()))).get(0));
        // An unknown method on the installer channel is answered with null.
        assertNull(call(messenger, MainActivity.INSTALLER_CHANNEL, "open", null));
    }
}
