/*
 * Exercises CameraValidator in several unrelated roles, each chosen by what its constructor
 * receives. A Context with a selector gives camera-list validation and filtering. An
 * InstallActivity gives install-status reporting, a KeyEventCallback gives key redispatch, a cf_2
 * gives decimal text writing, and a Handler gives task release. Every test builds fresh
 * validators, so the only state shared across tests is the static flag b0_2.m.d, which the install
 * test sets and resets itself. Robolectric supplies the package manager, the main looper and
 * ShadowLog, which the tests use to observe results.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;

import app.cameracore.CameraSelector;
import app.cameracore.CameraSpec;
import app.camerainternal.CameraInfo;
import app.camerainternal.CameraList;
import app.camerainternal.CameraValidationException;
import app.keys.KeyEventCallback;
import app.tasks.Task;

import com.google.android.gms.internal.measurement.cf_2;
import com.google.ar.core.InstallActivity;
import com.google.ar.core.b0_2;
import com.google.ar.core.exceptions.FatalException;
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException;
import com.google.ar.core.m0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CameraValidatorRolesTest {

    /**
     * Adds the infos to an insertion-ordered set, so the camera list keeps argument order and a
     * repeated info collapses to one entry.
     */
    private static LinkedHashSet cameras(CameraInfo... infos) {
        LinkedHashSet set = new LinkedHashSet();
        Collections.addAll(set, infos);
        return set;
    }

    /**
     * Turns on the camera and front-camera system features on the shadow package manager before
     * building the validator, so every validator these tests build sees a device reporting both
     * features.
     */
    private static CameraValidator validator(CameraSelector selector) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.camera", true);
        shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.camera.front", true);
        return new CameraValidator(context, selector);
    }

    /**
     * With the null selector, a list holding only the camera named external is rejected. The
     * message counts the cameras ("1 cameras"), two "verification failed" warnings are logged, and
     * the cause is an IllegalArgumentException whose message ends in "1".
     */
    @Test
    public void validateNamesCameraCountAndLogsBothFailures() throws Exception {
        CameraInfo external = new CameraInfo(new CameraSpec("9"), 2);
        CameraValidationException error = assertThrows(CameraValidationException.class,
                () -> validator(null).validate(new CameraList(cameras(external))));
        assertTrue(error.getMessage().contains("1 cameras"));
        long warnings = ShadowLog.getLogsForTag("CameraValidator").stream().filter(l -> l.msg.contains("verification failed")).count();
        assertEquals(2, warnings);
        assertTrue(((IllegalArgumentException) error.getCause()).getMessage().endsWith("1"));

        // The same lone front camera passes when the selector only asks for that facing value, but
        // still fails under the null selector.
        CameraInfo front = new CameraInfo(new CameraSpec("1"), 0);
        // A front-only selector does not expect the back camera.
        validator(new CameraSelector(0)).validate(new CameraList(cameras(front)));
        assertThrows(CameraValidationException.class, () -> validator(null).validate(new CameraList(cameras(front))));
    }

    /**
     * shouldFilterCameras returns true when removing the given specs takes away a camera the
     * selector expects. The null selector expects both the back and the front camera, so removing
     * either one returns true. A back-only selector ignores the loss of the front camera, and it
     * also ignores the loss of one back camera while a second back camera remains.
     */
    @Test
    public void shouldFilterWhenRemovalTakesTheOnlyExpectedCamera() {
        CameraInfo back = new CameraInfo(new CameraSpec("0"), 1);
        CameraInfo front = new CameraInfo(new CameraSpec("1"), 0);
        CameraValidator both = validator(null);
        assertTrue(both.shouldFilterCameras(cameras(back, front), Collections.singleton(new CameraSpec("0"))));
        assertTrue(both.shouldFilterCameras(cameras(back, front), Collections.singleton(new CameraSpec("1"))));
        CameraValidator backOnly = validator(new CameraSelector(1));
        assertFalse(backOnly.shouldFilterCameras(cameras(back, front), Collections.singleton(new CameraSpec("1"))));
        CameraInfo secondBack = new CameraInfo(new CameraSpec("2"), 1);
        assertFalse(backOnly.shouldFilterCameras(cameras(back, secondBack), Collections.singleton(new CameraSpec("0"))));
    }

    /**
     * ACCEPTED alone does not finish the activity. With b0_2.m.d set, COMPLETED finishes it
     * without an error and relaunches once. Once an outcome is recorded, a later CANCELLED or
     * failure leaves the status at COMPLETED.
     */
    @Test
    public void installOutcomeIsFinalOnceReported() {
        InstallActivity activity = new InstallActivity();
        CameraValidator install = new CameraValidator((Object) activity);
        install.onInstallStatus(m0_2.ACCEPTED);
        assertFalse(activity.finished);
        // The flag is static, so it is cleared at the end of this test to keep other tests
        // unaffected.
        b0_2.m.d = true;
        install.onInstallStatus(m0_2.COMPLETED);
        assertTrue(activity.finished);
        assertNull(activity.error);
        assertEquals(1, activity.relaunches);
        install.onInstallStatus(m0_2.CANCELLED);
        install.onInstallFailed(new FatalException("late"));
        assertEquals(m0_2.COMPLETED, activity.status);

        // CANCELLED as the first outcome records a user-declined installation error.
        InstallActivity declined = new InstallActivity();
        new CameraValidator((Object) declined).onInstallStatus(m0_2.CANCELLED);
        assertTrue(declined.error instanceof UnavailableUserDeclinedInstallationException);

        // A failure records the exact exception passed in and sets the status to CANCELLED.
        InstallActivity failed = new InstallActivity();
        FatalException fatal = new FatalException("broken");
        new CameraValidator((Object) failed).onInstallFailed(fatal);
        assertSame(fatal, failed.error);
        assertEquals(m0_2.CANCELLED, failed.status);
        b0_2.m.d = false;
    }

    /**
     * The callback is built with a count of 2, and each validator wrapping it reports one result.
     * The first unhandled report only counts down, the second redispatches the event once, and a
     * third report throws IllegalStateException.
     */
    @Test
    public void lastUnhandledKeyCallbackRedispatchesOnce() {
        List<KeyEvent> redispatched = new ArrayList<>();
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        KeyEventCallback callback = new KeyEventCallback((app.input.KeyEventTarget) redispatched::add, event, 2);
        CameraValidator first = new CameraValidator((Object) callback);
        first.onKeyEventHandled(false);
        assertTrue(redispatched.isEmpty());
        new CameraValidator((Object) callback).onKeyEventHandled(false);
        assertEquals(Collections.singletonList(event), redispatched);
        assertThrows(IllegalStateException.class, () -> first.onKeyEventHandled(false));

        // When any report says handled, the later unhandled report redispatches nothing, so the
        // list keeps its single earlier event.
        KeyEventCallback handled = new KeyEventCallback((app.input.KeyEventTarget) redispatched::add, event, 2);
        new CameraValidator((Object) handled).onKeyEventHandled(true);
        new CameraValidator((Object) handled).onKeyEventHandled(false);
        assertEquals(1, redispatched.size());
    }

    /**
     * Each write appends the value's decimal digits with no separator: -5, ',', 300, 70000 and
     * 12345678901234 concatenate into the expected string, read from chars 0 to b of c.
     */
    @Test
    public void numbersWriteAsDecimalText() {
        cf_2 writer = new cf_2();
        CameraValidator numbers = new CameraValidator(writer);
        numbers.writeByte((byte) -5);
        numbers.writeChar(',');
        numbers.writeShort((short) 300);
        numbers.writeInt(70000);
        numbers.writeLong(12345678901234L);
        assertEquals("-5,3007000012345678901234", new String(writer.c, 0, writer.b));
    }

    /**
     * The handler records message.obj only for messages whose what is 1. Releasing tasks[0] runs
     * it directly, and its body releases tasks[1] while the first release is still in progress.
     * That nested release and the explicit deferred one (true) are both posted instead of run, so
     * after idling tasks[1] appears twice in posted and not in released.
     */
    @Test
    public void reentrantOrDeferredReleaseGoesThroughHandler() {
        List<Object> posted = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                posted.add(message.what == 1 ? message.obj : null);
            }
        };
        CameraValidator releaser = new CameraValidator((Object) handler);
        List<Task> released = new ArrayList<>();
        Task[] tasks = new Task[2];
        // The array lets each lambda refer to the other task, which a local variable could not do
        // before it is assigned.
        tasks[1] = () -> released.add(tasks[1]);
        tasks[0] = () -> {
            released.add(tasks[0]);
            releaser.releaseTask(tasks[1], false);
        };
        releaser.releaseTask(tasks[0], false);
        releaser.releaseTask(tasks[1], true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(tasks[0]), released);
        assertEquals(List.of(tasks[1], tasks[1]), posted);
        // With no release in progress and no deferral, tasks[1] now runs synchronously.
        releaser.releaseTask(tasks[1], false);
        assertEquals(List.of(tasks[0], tasks[1]), released);
    }
}
