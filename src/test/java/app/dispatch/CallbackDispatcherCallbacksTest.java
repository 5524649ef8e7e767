/*
 * Exercises CallbackDispatcher, which takes an integer plus a target object and routes success,
 * failure, completion, transform, reply and shutdown calls to that target. The same method can
 * behave differently for different integers. Each test builds one dispatcher per case and observes
 * the effect through the seen list, the targets' public fields, Robolectric's log and SQLite
 * database, or the returned futures.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.SurfaceTexture;
import android.location.Location;
import android.util.Size;
import android.view.OrientationEventListener;
import android.view.Surface;

import app.core.FutureAdapter;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.mlkit.vision.barcode.BarcodeScanner;

import io.flutter.view.TextureRegistry;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherCallbacksTest {
    /**
     * Records every value that reaches a test callback, in arrival order. JUnit makes a new
     * instance per test, so each test starts with an empty list.
     */
    private final List<Object> seen = new ArrayList<>();

    /**
     * Both the location and the error callback append to seen, so a test can check which of them
     * fired and in what order.
     */
    private final cc.i_2 listener = new cc.i_2() {
        @Override
        public void a(Location location) {
            seen.add(location);
        }

        @Override
        public void b(f4.b_2 error) {
            seen.add(error);
        }
    };

    /**
     * Gives a fresh sb.q_2 whose callback appends to seen, used as the result sink for each jb.k_2
     * target.
     */
    private sb.q_2 result() {
        return new sb.q_2(seen::add);
    }

    /**
     * Integers 8 and 9 forward the value as given. With 19, the g4.d_2 target delivers its field f
     * ("pending") instead of the argument. With 3, the location reaches the listener.
     */
    @Test
    public void successValuesReachTheirListeners() {
        new CallbackDispatcher(8, (cb.l_2) seen::add).onSuccess("eight");
        new CallbackDispatcher(9, (cb.k_2) seen::add).onSuccess("nine");
        g4.d_2 client = new g4.d_2() {
            @Override
            public void h(Object value) {
                seen.add(value);
            }
        };
        client.f = "pending";
        new CallbackDispatcher(19, client).onSuccess("ignored");
        Location location = new Location("gps");
        new CallbackDispatcher(3, listener).onSuccess(location);
        assertEquals(Arrays.asList("eight", "nine", "pending", location), seen);
    }

    /**
     * Passed to transformAsync, the dispatcher calls the a0.m_2 function, which doubles 21 into
     * 42. apply_2 passes its argument to the a1.d_2 target and returns null.
     */
    @Test
    public void transformsHandOnToTheirFunctions() throws Exception {
        a0.m_2 doubler = new a0.m_2(0, null) {
            @Override
            public Object invoke(Object input) {
                return Futures.immediateFuture((Integer) input * 2);
            }
        };
        ListenableFuture<Object> out = Futures.transformAsync(Futures.immediateFuture(21),
                new CallbackDispatcher(0, doubler), MoreExecutors.directExecutor());
        assertEquals(42, out.get());
        assertNull(new CallbackDispatcher(0, (a1.d_2) x -> { seen.add(x); return null; }).apply_2("x"));
        assertEquals(Collections.singletonList("x"), seen);
    }

    /**
     * Serving the request sets the producer's callback to a cb.r_2 holding the request, sizes it
     * to the 640x480 resolution and hands over the producer's surface. The release can happen off
     * this thread, so the latch is awaited with a timeout.
     */
    @Test
    public void surfaceRequestIsServedFromTheProducer() throws Exception {
        CountDownLatch released = new CountDownLatch(1);
        Surface surface = new Surface(new SurfaceTexture(0)) {
            @Override
            public void release() {
                released.countDown();
                super.release();
            }
        };
        Object[] callback = new Object[1];
        int[] size = new int[2];
        TextureRegistry.SurfaceProducer producer = new TextureRegistry.SurfaceProducer() {
            @Override
            public void setCallback(Callback c) {
                callback[0] = c;
            }

            @Override
            public void setSize(int width, int height) {
                size[0] = width;
                size[1] = height;
            }

            @Override
            public Surface getSurface() {
                return surface;
            }
        };
        e0.h2_2 request = new e0.h2_2(new Size(640, 480));
        new CallbackDispatcher(0, producer).b(request);
        assertSame(request, ((cb.r_2) callback[0]).a);
        assertEquals(640, size[0]);
        assertEquals(480, size[1]);
        assertSame(surface, request.surface);
        request.finish(null);
        assertTrue(released.await(5, TimeUnit.SECONDS));
    }

    /**
     * c registers the observer, raising the count c to 1 and adding it to list b, and d stores the
     * value in holder.u.
     */
    @Test
    public void observerIsCountedAndValueSet() {
        e0.o1_2 observable = new e0.o1_2();
        k0.n1_2 observer = new k0.n1_2() {};
        new CallbackDispatcher(0, observable).c(observer);
        assertEquals(1, observable.c);
        assertEquals(Collections.singletonList(observer), observable.b);
        b1.l0_2 holder = new b1.l0_2();
        e0.l_2 value = new e0.l_2();
        new CallbackDispatcher(0, holder).d(value);
        assertSame(value, holder.u);
    }

    /**
     * The store reads time from now[0]. Integer 5 clears every dropped-event row and writes the
     * clock value at call time as last_metrics_upload_ms. Integer 6 schedules each transport
     * context once, with attempt 1 and force false, in insertion order.
     */
    @Test
    public void eventStoreCleanupAndReschedule() {
        long[] now = {1000L};
        c6.h store = new c6.h(RuntimeEnvironment.getApplication(), null, () -> now[0]);
        SQLiteDatabase db = store.d();
        for (int i = 0; i < 3; i++) {
            ContentValues row = new ContentValues();
            row.put("log_source", "source" + i);
            row.put("reason", i);
            row.put("events_dropped_count", 5);
            db.insert("log_event_dropped", null, row);
        }
        // The clock moves after the rows are inserted, so the stamp check shows the time read
        // during cleanup.
        now[0] = 987654321L;
        a1.g_2 guard = new a1.g_2();
        guard.i = store;
        assertNull(new CallbackDispatcher(5, guard).e());
        try (Cursor dropped = db.rawQuery("SELECT COUNT(*) FROM log_event_dropped", null)) {
            dropped.moveToFirst();
            assertEquals(0, dropped.getInt(0));
        }
        try (Cursor stamp = db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state", null)) {
            stamp.moveToFirst();
            assertEquals(987654321L, stamp.getLong(0));
        }

        for (String backend : new String[] {"cct", "fcm"}) {
            ContentValues row = new ContentValues();
            row.put("backend_name", backend);
            row.put("priority", 2);
            db.insert("transport_contexts", null, row);
        }
        q9.e scheduler = (context, attempt, force) -> seen.add(context.a + ":" + attempt + ":" + force);
        new CallbackDispatcher(6, new ea.x_2(null, null, store, scheduler, 0)).e();
        assertEquals(Arrays.asList("cct:1:false", "fcm:1:false"), seen);
        store.close();
    }

    /**
     * Integer 28 reports exactly once per call. A three-element list becomes an error built from
     * code, message and details, a list holding only null succeeds with Unit, and a non-list gives
     * "channel-error". Integer 29 with null reports an error naming
     * Certificate.pigeon_newInstance.
     */
    @Test
    public void pigeonRepliesReportOnceEach() {
        hc.f_2 callback = r -> seen.add(((qd.j_2) r).a);
        CallbackDispatcher newInstance = new CallbackDispatcher(28, callback);
        newInstance.g(Arrays.asList("code", "message", "details"));
        newInstance.g(Collections.singletonList(null));
        newInstance.g("not a list");
        new CallbackDispatcher(29, callback).g(null);
        assertEquals(4, seen.size());
        hc.a_2 error = (hc.a_2) ((qd.i_2) seen.get(0)).a;
        assertEquals("code", error.a);
        assertEquals("message", error.getMessage());
        assertEquals("details", error.b);
        assertSame(kotlin.Unit.INSTANCE, seen.get(1));
        assertEquals("channel-error", ((hc.a_2) ((qd.i_2) seen.get(2)).a).a);
        assertTrue(((qd.i_2) seen.get(3)).a.getMessage().contains("Certificate.pigeon_newInstance"));

        // Integer 27 logs one line for the error-shaped reply, ending in the target's identifier
        // 5, and nothing for the empty list.
        new CallbackDispatcher(27, new h9.j_2(5)).g(Arrays.asList("code", "message", "details"));
        new CallbackDispatcher(27, new h9.j_2(6)).g(Collections.emptyList());
        assertEquals(1, ShadowLog.getLogsForTag("PigeonProxyApiRegistrar").size());
        assertTrue(ShadowLog.getLogsForTag("PigeonProxyApiRegistrar").get(0).msg.endsWith("identifier: 5"));
    }

    /**
     * The job's future completes when the job does, and a throwable passed to complete becomes the
     * ExecutionException's cause. With integer 4, l stores the completer's hash under the
     * stream-update key and returns a label with that hash in hex. captureCompleted then completes
     * the completer and removes the callback, and cancelling a future removes the callback it
     * registered.
     */
    @Test
    public void jobAndStreamUpdateFutures() throws Exception {
        ne.o1_2 job = new ne.o1_2();
        ListenableFuture done = FutureAdapter.getFuture(new CallbackDispatcher(0, job));
        assertFalse(done.isDone());
        job.complete(null);
        assertTrue(done.isDone());
        ne.o1_2 failing = new ne.o1_2();
        ListenableFuture failed = FutureAdapter.getFuture(new CallbackDispatcher(0, failing));
        failing.complete(new IllegalStateException("boom"));
        assertEquals("boom", assertThrows(ExecutionException.class, failed::get).getCause().getMessage());

        k0.f2_2 session = new k0.f2_2();
        CallbackDispatcher update = new CallbackDispatcher(4, session);
        q1.i_2 completer = new q1.i_2();
        Object label = update.l(completer);
        assertEquals(String.format("androidx.camera.video.VideoCapture.streamUpdate[0x%x]", completer.hashCode()), label);
        assertEquals(completer.hashCode(), session.b.f.a.get("androidx.camera.video.VideoCapture.streamUpdate"));
        session.b.captureCompleted();
        assertTrue(completer.b.isDone());
        assertTrue(session.b.callbacks.isEmpty());

        ListenableFuture cancelled = FutureAdapter.getFuture(update);
        assertEquals(1, session.b.callbacks.size());
        cancelled.cancel(false);
        assertTrue(session.b.callbacks.isEmpty());
    }

    /**
     * Shutdown releases each camera in b once, empties b and c, clears d and runs the factory
     * shutdown hook. It empties the rotation listeners and resets d to -1. A second shutdown
     * completes without releasing again.
     */
    @Test
    public void shutdownReleasesEachCameraOnce() {
        k0.q0_2 repository = new k0.q0_2();
        k0.i0_2 first = new k0.i0_2();
        k0.i0_2 second = new k0.i0_2();
        repository.b.put("0", first);
        repository.b.put("1", second);
        AtomicBoolean factoryShut = new AtomicBoolean();
        e0.x1_2 rotation = new e0.x1_2(new OrientationEventListener(RuntimeEnvironment.getApplication()) {
            @Override
            public void onOrientationChanged(int orientation) {
            }
        });
        rotation.c.add("listener");
        rotation.d = 90;
        e0.z_2.Lazy provider = new e0.z_2.Lazy(() -> rotation);
        // Reads the lazy provider first, so the rotation object already exists when shutdown runs.
        provider.getValue();
        e0.z_2 cameraX = new e0.z_2(repository, MoreExecutors.directExecutor(), () -> factoryShut.set(true), provider);

        ListenableFuture shutdown = FutureAdapter.getFuture(new CallbackDispatcher(30, cameraX));
        assertTrue(shutdown.isDone());
        assertEquals(1, first.releases);
        assertEquals(1, second.releases);
        assertTrue(repository.b.isEmpty());
        assertTrue(repository.c.isEmpty());
        assertNull(repository.d);
        assertTrue(factoryShut.get());
        assertTrue(rotation.c.isEmpty());
        assertEquals(-1, rotation.d);

        assertTrue(FutureAdapter.getFuture(new CallbackDispatcher(30, cameraX)).isDone());
        assertEquals(1, first.releases);
    }

    /**
     * Completion routes by integer: 10 closes the scanner, 15 removes the intent from the static
     * set, 16 completes work.b and 17 cancels the scheduled future. With 0, jb.k_2 reports [true]
     * for the full result and [false] for null states. A null response or a failed task reports
     * the locationServicesDisabled error triple.
     */
    @Test
    public void taskCompletionsByKind() {
        boolean[] closed = {false};
        BarcodeScanner scanner = (BarcodeScanner) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {BarcodeScanner.class}, (proxy, method, args) -> {
                    closed[0] |= method.getName().equals("close");
                    return null;
                });
        Task task = Tasks.forResult(new i7.e(new i7.g_2(false, true)));
        new CallbackDispatcher(10, scanner).onComplete(task);
        assertTrue(closed[0]);

        Intent intent = new Intent("held");
        ea.h0_2.a.add(intent);
        new CallbackDispatcher(15, intent).onComplete(task);
        assertFalse(ea.h0_2.a.contains(intent));

        ea.j0_2 work = new ea.j0_2();
        new CallbackDispatcher(16, work).onComplete(task);
        assertTrue(work.b.getTask().isSuccessful());

        // A real scheduler supplies a pending one-hour future to cancel, and it is shut down
        // afterwards so no thread lingers.
        ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
        ScheduledFuture<?> timeout = timer.schedule(() -> {}, 1, TimeUnit.HOURS);
        new CallbackDispatcher(17, timeout).onComplete(task);
        assertTrue(timeout.isCancelled());
        timer.shutdown();

        new CallbackDispatcher(0, new jb.k_2(result())).onComplete(task);
        Task noStates = Tasks.forResult(new i7.e(null));
        new CallbackDispatcher(0, new jb.k_2(result())).onComplete(noStates);
        Task noResponse = Tasks.forResult(null);
        new CallbackDispatcher(0, new jb.k_2(result())).onComplete(noResponse);
        Task failed = Tasks.forException(new IllegalStateException("settings"));
        new CallbackDispatcher(0, new jb.k_2(result())).onComplete(failed);
        List<Object> disabled = Arrays.asList("locationServicesDisabled", f4.b_2.locationServicesDisabled.a(), null);
        assertEquals(Arrays.asList(Collections.singletonList(true), Collections.singletonList(false), disabled,
                disabled), seen);
    }

    /**
     * Any failure reaches the listener as errorWhileAcquiringPosition, whatever the exception's
     * message.
     */
    @Test
    public void failureReportsErrorWhileAcquiringPosition() {
        new CallbackDispatcher(0, listener).onFailure(new RuntimeException("no fix"));
        assertEquals(Collections.singletonList(f4.b_2.errorWhileAcquiringPosition), seen);
    }

    /**
     * setZoom returns false while the camera has no i supplier. Once one is set, it writes
     * zoomRatio and returns true, and a supplier yielding null still returns true.
     */
    @Test
    public void zoomNeedsABoundCamera() {
        cb.t_2 camera = new cb.t_2();
        CallbackDispatcher zoom = new CallbackDispatcher(0, new cb.z_2(camera));
        assertFalse(zoom.setZoom(2.0F));
        k0.b_2 control = new k0.b_2();
        camera.i = () -> control;
        assertTrue(zoom.setZoom(2.5F));
        assertEquals(2.5F, control.zoomRatio, 0.0F);
        camera.i = () -> null;
        assertTrue(zoom.setZoom(3.0F));
    }

    /**
     * A failure without the FID_ALREADY_USED message is returned unchanged and leaves the cache
     * file in place. A FID_ALREADY_USED failure deletes the file and returns the retry task.
     */
    @Test
    public void fidAlreadyUsedDeletesTheCacheAndRetries() throws Exception {
        File cache = File.createTempFile("fid", ".json");
        Task retry = new TaskCompletionSource().getTask();
        CallbackDispatcher then = new CallbackDispatcher(0, new a0.p_2(new z9.d_2(cache), () -> retry));
        Task other = Tasks.forException(new RuntimeException("SERVICE_NOT_AVAILABLE"));
        assertSame(other, then.then(other));
        assertTrue(cache.exists());
        Task used = Tasks.forException(new RuntimeException("FID_ALREADY_USED: x"));
        assertSame(retry, then.then(used));
        assertFalse(cache.exists());
    }
}
