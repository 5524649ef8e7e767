/*
 * Runs DispatchTask directly, one integer kind at a time, and checks what each kind does to the
 * two objects it is given. Work that a kind hands to the queued executor only runs when drain is
 * called, so a test can check state both before and after. The got list collects what observers,
 * sinks, outputs and callbacks receive, and most assertions compare against it. The tests group
 * the kinds by the objects involved: sinks and Dart messages, encoder lists and callbacks,
 * observers and completers, a capture pipeline, trackers, camera state, and runnables with a
 * latch.
 */
package app.arcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.File;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskKindsTest {
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    /**
     * An executor that only enqueues; tasks run in submission order when drain is called.
     */
    private final Executor queued = queue::add;
    private final List<Object> got = new ArrayList<>();
    /**
     * got::add as a k0.u1_2, so every value passed to this observer lands in got.
     */
    private final k0.u1_2 observer = got::add;

    private static void run(int kind, Object first, Object second) {
        // Runs on the calling thread, so any exception the task throws reaches the test.
        new DispatchTask(kind, first, second).run();
    }

    private void drain() {
        // Polling until the queue is empty also runs tasks that queued tasks add.
        while (!queue.isEmpty()) {
            queue.poll().run();
        }
    }

    @Test
    public void poseEventReachesTheSinkWhenOneIsAttached() {
        PoseSensorHandler handler = new PoseSensorHandler(RuntimeEnvironment.getApplication());
        // With no event sink, kind 0 drops the value; once a sink is set, the next value reaches
        // it unchanged.
        run(0, handler, "dropped");
        handler.eventSink = got::add;
        run(0, handler, Arrays.asList(1.0, 2.0));
        assertEquals(Collections.singletonList(Arrays.asList(1.0, 2.0)), got);
    }

    @Test
    public void javaScriptMessageGoesToDartOnlyForAKnownChannel() {
        jb.d_2 engine = new jb.d_2();
        engine.dart.setMessageHandler("dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage",
                (message, reply) -> {
                    got.add(message);
                    reply.g(Collections.emptyList());
                });
        hc.c_2 instances = new hc.c_2();
        hc.m_2 api = new hc.m_2(new executor.WebViewApiRegistrar(engine, instances, null));
        hc.v_2 known = new hc.v_2(api);
        instances.a.add(known);
        // Kind 1 posts to the JavaScript channel only for the hc.v_2 held in instances.a; the
        // handler gets the instance and the message as a two-element list.
        run(1, known, "hello");
        run(1, new hc.v_2(api), "unknown");
        assertEquals(Collections.singletonList(Arrays.asList(known, "hello")), got);
    }

    @Test
    public void encoderDropsBuffersAndCompletersAndCodecCallbackIsResetOnItsExecutor() {
        i1.x_2 encoder = new i1.x_2("Encoder");
        i1.p_2 buffer = new i1.p_2();
        q1.i_2 completer = new q1.i_2();
        encoder.m.add(buffer);
        encoder.l.add(completer);
        // Kinds 2 and 4 remove the given item from encoder.m and encoder.l.
        run(2, encoder, buffer);
        run(4, encoder, completer);
        assertTrue(encoder.m.isEmpty() && encoder.l.isEmpty());

        i1.v_2 callback = new i1.v_2(encoder);
        // Kind 3 hands its work to the given executor, so callback.j only turns true once the
        // queue is drained.
        run(3, queued, callback);
        assertFalse(callback.j);
        drain();
        assertTrue(callback.j);
    }

    @Test
    public void codecErrorIsReportedOnlyInStatesOneToSix() {
        // A CodecException with code 0 and message "broken", built through its non-public
        // constructor by reflection.
        MediaCodec.CodecException error = ReflectionHelpers.callConstructor(MediaCodec.CodecException.class,
                ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0),
                ClassParameter.from(String.class, "broken"));
        // Kind 8 is tried from every state: states with ordinals 1 to 6 become FAILED, and the
        // others are left as they were.
        for (i1.w_2 state : i1.w_2.values()) {
            i1.x_2 encoder = new i1.x_2("Encoder");
            encoder.v = state;
            run(8, new i1.v_2(encoder), error);
            int ordinal = state.ordinal();
            assertEquals(state.name(), ordinal >= 1 && ordinal <= 6 ? i1.w_2.FAILED : state, encoder.v);
        }
    }

    @Test
    public void formatChangeAndDataReachTheOutputUnlessResetOrIdle() {
        i1.x_2 encoder = new i1.x_2("Encoder");
        // The output records the config's b field and each data item in got.
        encoder.t = new i1.j_2() {
            @Override
            public void w(i1.m_2 config) {
                got.add(config.b);
            }

            @Override
            public void o(i1.h data) {
                got.add(data);
            }
        };
        encoder.u = queued;
        i1.v_2 callback = new i1.v_2(encoder);
        MediaFormat format = new MediaFormat();
        // In a freshly built encoder's state, kind 9 queues nothing.
        run(9, callback, format);
        assertTrue("idle encoder", queue.isEmpty());
        // In the PAUSED state, the format is queued and reaches the output after draining.
        encoder.v = i1.w_2.PAUSED;
        run(9, callback, format);
        drain();
        assertEquals(Collections.singletonList(format), got);

        // The executor rejects every task, and the test only goes on if kind 9 does not let the
        // RejectedExecutionException escape.
        encoder.u = task -> {
            throw new RejectedExecutionException();
        };
        run(9, callback, format);
        // Once callback.j is true, kind 9 queues nothing even with a working executor.
        callback.j = true;
        encoder.u = queued;
        run(9, callback, format);
        assertTrue("reset callback", queue.isEmpty());

        i1.h data = new i1.h();
        // Kind 11 hands the data to the output at once, with no drain needed.
        run(11, encoder.t, data);
        assertEquals(Arrays.asList(format, data), got);
    }

    @Test
    public void observersGetTheValueOrAreRemoved() {
        d1.c_2 value = new d1.c_2();
        // The queue is never drained in this test, so kinds 5, 7, 23, 25 and 27 deliver on the
        // calling thread; kinds 27 and 25 deliver the value held inside the k0.r1_2.
        run(5, new SimpleEntry<>(observer, queued), value);
        run(7, observer, value);
        k0.y0_2 source = new k0.y0_2();
        source.a.setValue("current");
        run(23, source, observer);
        run(27, new SimpleEntry<>(observer, queued), new k0.r1_2("state"));
        h1.c_2 observable = new h1.c_2();
        // While observable.b has no value, kind 25 delivers nothing; once it is set, "held"
        // arrives.
        run(25, observable, observer);
        observable.b.setValue(new k0.r1_2("held"));
        run(25, observable, observer);
        assertEquals(Arrays.asList(value, value, "current", "state", "held"), got);

        i1.s_2 registry = new i1.s_2();
        registry.a.put(observer, queued);
        // Kind 6 removes the observer's entry from registry.a.
        run(6, registry, observer);
        assertTrue(registry.a.isEmpty());
    }

    @Test
    public void completerFailsWithoutAValueAndCompletesWithOne() throws Exception {
        h1.c_2 observable = new h1.c_2();
        q1.i_2 early = new q1.i_2();
        // Kind 26 before observable.b has a value fails the completer's future with an
        // IllegalStateException as its cause.
        run(26, observable, early);
        try {
            early.b.get();
            fail();
        } catch (ExecutionException expected) {
            assertTrue(expected.getCause() instanceof IllegalStateException);
        }
        observable.b.setValue(new k0.r1_2(42));
        q1.i_2 later = new q1.i_2();
        // Once a value is set, kind 26 completes the future with the wrapped 42.
        run(26, observable, later);
        assertEquals(42, later.b.get());
    }

    @Test
    public void captureResultsGoThroughThePipelineToTheCallback() {
        File file = new File("/tmp/capture.jpg");
        // Results from this pipeline appear in got only after the queue is drained.
        j0.f_2 pipeline = new j0.f_2(queued, new ua.e(file, (kotlin.jvm.functions.Function1) got::add));
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        List<Object> closed = new ArrayList<>();
        e0.j1_2 image = () -> closed.add("image");
        e0.c1_2 error = new e0.c1_2("failed");

        j0.q_2 aborted = new j0.q_2(pipeline);
        aborted.g = true;
        j0.o_2 abortedRequest = new j0.o_2(1, aborted);
        // With aborted.g set, kinds 12 to 15 queue nothing, and the image passed to kind 13 is
        // closed.
        run(12, abortedRequest, bitmap);
        run(13, abortedRequest, image);
        run(14, abortedRequest, new g4.g_2());
        run(15, abortedRequest, error);
        assertTrue(queue.isEmpty());
        assertEquals(Collections.singletonList("image"), closed);

        j0.q_2 callback = new j0.q_2(pipeline);
        j0.o_2 request = new j0.o_2(2, callback);
        run(12, request, bitmap);
        // Kind 13 throws while callback.c is incomplete and leaves callback.d false; completing
        // callback.c lets the retry through.
        try {
            run(13, request, image);
            fail();
        } catch (IllegalStateException expected) {
            assertFalse(callback.d);
        }
        callback.c.set(null);
        run(13, request, image);
        run(14, request, new g4.g_2());
        // After kind 15 reports the error, callback.d is true.
        run(15, request, error);
        assertTrue(callback.d);
        drain();
        Object[] values = new Object[4];
        for (int i = 0; i < 4; i++) {
            yb.v1_2 result = (yb.v1_2) got.get(i);
            // Each recorded result is read from c when its d flag is set and from a otherwise; in
            // order they give the bitmap, the image, the file's absolute path and the error.
            values[i] = result.d ? result.c : result.a;
        }
        assertEquals(Arrays.asList(bitmap, image, file.getAbsolutePath(), error), Arrays.asList(values));

        try {
            // Kind 17 on a pipeline built with a null second argument throws an
            // IllegalStateException.
            run(17, new j0.f_2(queued, null), error);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("One and only one callback is allowed.", expected.getMessage());
        }
        j0.s_2 tracker = new j0.s_2();
        tracker.e_2.add(callback);
        // Kind 16 removes the callback from tracker.e_2.
        run(16, tracker, callback);
        assertTrue(tracker.e_2.isEmpty());
    }

    @Test
    public void trackerLosesEveryKeyWithAMatchingId() {
        a1.g_2 tracker = new a1.g_2();
        e0.t_2 first = new e0.t_2("0");
        e0.t_2 second = new e0.t_2("0");
        e0.t_2 other = new e0.t_2("1");
        tracker.h_2.put(first, 1);
        tracker.h_2.put(second, 2);
        tracker.h_2.put(other, 3);
        // The set holds a new key with id "0", none of the stored objects, yet both stored keys
        // with that id are removed and only id "1" stays.
        run(19, new k0.m0_2(tracker), new HashSet<>(Collections.singleton(new e0.t_2("0"))));
        assertEquals(Collections.singleton(other), tracker.h_2.keySet());
    }

    @Test
    public void cameraStateObserversAreAddedAndRemoved() {
        k0.i0_2 camera = new k0.i0_2();
        androidx.lifecycle.Observer stateObserver = state -> {};
        camera.r().s().observeForever(stateObserver);
        // Kind 20 removes the given observer from camera.r().s(), leaving it with none.
        run(20, camera, stateObserver);
        assertFalse(camera.r().s().hasObservers());

        k0.g0_2 host = new k0.g0_2();
        k0.l0_2 listener = new k0.l0_2();
        // Kind 21 adds an observer to host.s().
        run(21, host, listener);
        assertTrue(host.s().hasObservers());
    }

    @Test
    public void lastCameraGoneCompletesTheShutdownAndClearsIt() throws Exception {
        k0.q0_2 repository = new k0.q0_2();
        k0.i0_2 front = new k0.i0_2();
        k0.i0_2 back = new k0.i0_2();
        repository.c.addAll(Arrays.asList(front, back));
        q1.i_2 completer = new q1.i_2();
        repository.e = completer;
        repository.d = completer.b;
        // Kind 22 for front leaves the completer pending; for back, the second of the two cameras,
        // it completes it with null and sets e and d to null.
        run(22, repository, front);
        assertFalse(completer.b.isDone());
        run(22, repository, back);
        assertNull(completer.b.get());
        assertNull(repository.e);
        assertNull(repository.d);
    }

    @Test
    public void surfaceTerminationIsCountedOrFailsWithItsState() {
        k0.c1_2 surface = new k0.c1_2();
        int alive = k0.c1_2.m.get();
        // With e_2 completed normally, kind 24 lowers the static counter m by one.
        surface.e_2.set(null);
        run(24, surface, "trace");
        assertEquals(alive - 1, k0.c1_2.m.get());

        k0.c1_2 failing = new k0.c1_2();
        // With e_2 failed, kind 24 throws an IllegalArgumentException whose message ends with the
        // surface's state, and m is left unchanged.
        failing.e_2.setException(new RuntimeException("gone"));
        try {
            run(24, failing, "trace");
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().endsWith("[closed: false, use_count: 0] terminated with unexpected exception."));
            assertEquals(alive, k0.c1_2.m.get());
        }
    }

    @Test
    public void runnablesRunInOrderAndTheLatchCountsDownEvenOnFailure() {
        // Kind 28 runs the first runnable and then the second, and a null first one is skipped.
        run(28, (Runnable) () -> got.add("before"), (Runnable) () -> got.add("after"));
        run(28, null, (Runnable) () -> got.add("alone"));
        assertEquals(Arrays.asList("before", "after", "alone"), got);

        i1.v_2 callback = new i1.v_2(new i1.x_2("Encoder"));
        CountDownLatch latch = new CountDownLatch(1);
        // After kind 99 with an a1.e over the callback, callback.j is true and the latch is at
        // zero.
        run(99, new a1.e(17, callback), latch);
        assertTrue(callback.j);
        assertEquals(0, latch.getCount());
        CountDownLatch failing = new CountDownLatch(1);
        try {
            // Kind -1 with an a1.e over null throws a NullPointerException, yet the latch still
            // reaches zero.
            run(-1, new a1.e(17, null), failing);
            fail();
        } catch (NullPointerException expected) {
            assertEquals(0, failing.getCount());
        }
    }
}
