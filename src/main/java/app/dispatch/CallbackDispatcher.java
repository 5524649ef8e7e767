/*
 * Routes many unrelated callback interfaces through one class. Each instance holds an integer
 * kind, fixed at construction, that picks which body a callback method runs, and a target object
 * that the body casts and acts on. Several methods ignore kind and always cast target to one type,
 * so an instance only works for the interfaces whose casts match its target. The largest method
 * answers channel calls: AR install checks, AR view commands that store pending placement requests
 * and sprite data for a renderer, sensor and camera-intrinsics queries, and an APK install
 * request. Other bodies complete or cancel tasks, clear event-store tables, shut down camera
 * resources and turn reply lists into success or error results.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.util.SizeF;
import android.view.Surface;

import androidx.core.content.FileProvider;

import app.arcore.ArCoreChannelHandler;
import app.arcore.ArCoreView;
import app.arcore.ArRenderer;
import app.arcore.MarkerItem;
import app.arcore.MarkerState;
import app.arcore.PoseSensorHandler;

import b1.l0_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.ar.core.ArCoreApk;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;

import app.core.CameraExecutors;
import app.core.FutureAdapter;

import dev.zernanvash.juanderquest.MainActivity;

import e0.g2_2;
import e0.h2_2;
import e0.o1_2;
import e0.r1_2;
import e0.x1_2;

import io.flutter.view.TextureRegistry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import k0.f2_2;
import k0.m1_2;
import k0.n1_2;

import util.MapValues;

/**
 * One callback object shared by many call sites: {@code kind} selects the body
 * that runs and {@code target} is the object it works on.
 */
public final class CallbackDispatcher implements q1.j_2, p0.a_2, m.a_2, g2_2, d6.b_2, r1_2, OnSuccessListener, OnCompleteListener,
        ZoomSuggestionOptions.ZoomCallback, m1_2, Continuation, OnFailureListener, tb.n, tb.c_2 {
    /**
     * Selects the branch in each method that switches on it; a value with no explicit case falls
     * to that method's default branch, which casts target to its own type.
     */
    public final int kind;
    /**
     * Object that every body works on; its runtime type must match the cast in whichever method is
     * called, otherwise that call throws ClassCastException.
     */
    public final Object target;

    /**
     * Stores both values without checks, so a null target is accepted here and only fails once a
     * body dereferences it.
     */
    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 8 and 9 forward the value to the target's invoke, and kind 19 ignores the value and
     * calls h with the client's own f field.
     */
    @Override
    public void onSuccess(Object value) {
        switch (kind) {
            case 8:
                ((cb.l_2) target).invoke(value);
                return;
            case 9:
                ((cb.k_2) target).invoke(value);
                return;
            case 19: {
                g4.d_2 client = (g4.d_2) target;
                client.h(client.f);
                return;
            }
            // Any kind other than 8, 9 or 19 lands here, so the value must be a Location or null
            // for the cast to succeed.
            default:
                ((cc.i_2) target).a((Location) value);
                return;
        }
    }

    /**
     * Ignores kind and delegates to the target's invoke, then casts its result to
     * ListenableFuture, so the target must return one for this continuation to chain.
     */
    @Override
    public ListenableFuture apply(Object input) {
        return (ListenableFuture) ((a0.m_2) target).invoke(input);
    }

    @Override
    public void b(h2_2 request) {
        // The callback is set and the size applied before the surface is fetched. The surface is
        // then handed over with a new single-thread executor on every call, which is shut down
        // once the surface has been released.
        TextureRegistry.SurfaceProducer producer = (TextureRegistry.SurfaceProducer) target;
        producer.setCallback(new cb.r_2(request, 0));
        // The request's size is applied as width then height; for example, a 1920x1080 resolution
        // calls setSize(1920, 1080).
        Size resolution = request.b;
        producer.setSize(resolution.getWidth(), resolution.getHeight());
        Surface surface = producer.getSurface();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The release object is built around this call's own surface, so each request's completion
        // releases the surface it was given.
        b1.b0_2 release = new b1.b0_2(2, surface);
        // Every call creates its own executor, so shutting it down inside the completion handler
        // keeps one idle thread from being left behind per request.
        request.a(surface, executor, result -> {
            release.accept(result);
            executor.shutdown();
        });
    }

    /**
     * Ignores kind; raises the target's counter before handing the observer to e.
     */
    @Override
    public void c(n1_2 observer) {
        o1_2 callback = (o1_2) target;
        // The increment runs under the monitor of field a, so concurrent calls don't lose updates,
        // while e itself runs outside the lock.
        synchronized (callback.a) {
            callback.c++;
        }
        callback.e(observer);
    }

    /**
     * Ignores kind and only stores the value on the target's u field; anything that reacts to the
     * change must read u later.
     */
    @Override
    public void d(e0.l_2 value) {
        ((l0_2) target).u = value;
    }

    /**
     * Kind 5 resets dropped-event bookkeeping in the event store's database; every other kind
     * walks the items the store returns.
     */
    @Override
    public Object e() {
        switch (kind) {
            case 5: {
                c6.h eventStore = (c6.h) ((a1.g_2) target).i;
                SQLiteDatabase dbInstance = eventStore.d();
                // Both statements share one transaction: if either throws, endTransaction runs
                // without setTransactionSuccessful and neither change is kept.
                dbInstance.beginTransaction();
                try {
                    dbInstance.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The value from eventStore.b.i() is concatenated straight into the SQL text,
                    // so a value of 12345 yields SET last_metrics_upload_ms=12345.
                    dbInstance.compileStatement(
                            "UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.b.i()
                    ).execute();
                    dbInstance.setTransactionSuccessful();
                } finally {
                    dbInstance.endTransaction();
                }
                return null;
            }
            default: {
                ea.x_2 scheduler = (ea.x_2) target;
                // The query result is cast to an Iterable, and each item is passed to X with 1 and
                // false; the method returns null once all items are processed.
                for (v5.i_2 context : (Iterable<v5.i_2>) ((c6.h) scheduler.c).g(new c6.d_2(0))) {
                    ((q9.e) scheduler.d).X(context, 1, false);
                }
                return null;
            }
        }
    }

    /**
     * Reads a channel reply: a List with more than one element holds an error's code, message and
     * details, a shorter List means success, and anything that is not a List, null included, means
     * the channel could not be reached.
     */
    @Override
    public void g(Object reply) {
        switch (kind) {
            // Kind 27 only logs failures, tagged with the identifier from the target, and does
            // nothing when the reply signals success.
            case 27: {
                long identifier = ((h9.j_2) target).b;
                if (reply instanceof List) {
                    List replies = (List) reply;
                    // A reply such as ["code", "msg", "details"] has three elements, so it counts
                    // as an error and the failure is logged.
                    if (replies.size() > 1) {
                        String code = (String) replies.get(0);
                        String message = (String) replies.get(1);
                        String details = (String) replies.get(2);
                        hc.a_2 error = new hc.a_2(code, message, details);
                        new qd.i_2(error);
                        Log.e(
                            "PigeonProxyApiRegistrar",
                            "Failed to remove Dart strong reference with identifier: " + identifier
                        );
                    }
                } else {
                    // A reply that is not a List, null included, means the channel itself failed,
                    // and the same failure line is logged.
                    hc.a_2 error = new hc.a_2(
                            "channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference'.",
                            ""
                    );
                    new qd.i_2(error);
                    Log.e(
                        "PigeonProxyApiRegistrar",
                        "Failed to remove Dart strong reference with identifier: " + identifier
                    );
                }
                return;
            }
            // Kind 28 hands the callback either the error from the reply or Unit on success, each
            // wrapped in qd.j_2, so the callback is invoked exactly once per reply.
            case 28: {
                hc.f_2 callback = (hc.f_2) target;
                if (reply instanceof List) {
                    List replies = (List) reply;
                    if (replies.size() > 1) {
                        String code = (String) replies.get(0);
                        String message = (String) replies.get(1);
                        String details = (String) replies.get(2);
                        hc.a_2 error = new hc.a_2(code, message, details);
                        callback.invoke(new qd.j_2(new qd.i_2(error)));
                    } else {
                        callback.invoke(new qd.j_2(kotlin.Unit.INSTANCE));
                    }
                } else {
                    hc.a_2 error = new hc.a_2(
                            "channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.AndroidMessage.pigeon_newInstance'.",
                            ""
                    );
                    callback.invoke(new qd.j_2(new qd.i_2(error)));
                }
                return;
            }
            // Reply handling matches kind 28; only the channel named in the connection error
            // differs.
            default: { // Pigeon Certificate.pigeon_newInstance
                hc.f_2 callback = (hc.f_2) target;
                if (reply instanceof List) {
                    List replies = (List) reply;
                    if (replies.size() > 1) {
                        String code = (String) replies.get(0);
                        String message = (String) replies.get(1);
                        String details = (String) replies.get(2);
                        hc.a_2 error = new hc.a_2(code, message, details);
                        callback.invoke(new qd.j_2(new qd.i_2(error)));
                    } else {
                        callback.invoke(new qd.j_2(kotlin.Unit.INSTANCE));
                    }
                } else {
                    hc.a_2 error = new hc.a_2(
                            "channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.Certificate.pigeon_newInstance'.",
                            ""
                    );
                    callback.invoke(new qd.j_2(new qd.i_2(error)));
                }
                return;
            }
        }
    }

    /**
     * Takes a job and returns a label string; the real work is registering callbacks on the job or
     * on the target.
     */
    @Override
    public Object l(q1.i_2 job) {
        switch (kind) {
            // Kind 0 passes a new a0.m_2 built from selector 8 and the job to the target's B, then
            // returns a fixed label.
            case 0: {
                ((ne.o1_2) target).B(new a0.m_2(8, job));
                return "Job.asListenableFuture";
            }
            case 4: {
                f2_2 dispatcherContext = (f2_2) target;
                Integer jobHash = job.hashCode();
                // Records the job's hash code under the stream-update key; the returned label uses
                // the same hash in hex, so a hash of 255 gives streamUpdate[0xff].
                dispatcherContext.b.f.a.put("androidx.camera.video.VideoCapture.streamUpdate", jobHash);
                // The propagation callback and the scheduled task receive the same AtomicBoolean,
                // so whatever one sets is seen by the other.
                AtomicBoolean completed = new AtomicBoolean(false);
                b1.u0_2 propagationCallback = new b1.u0_2(completed, job, dispatcherContext);
                a6.a_2 scheduledTask = new a6.a_2(2, completed, dispatcherContext, propagationCallback);
                o0.b_2 directExecutor = CameraExecutors.directExecutor();
                q1.h completer = job.c;
                // When the job has no completer, the task is not registered, but the propagation
                // callback is still handed to the target below.
                if (completer != null) {
                    completer.a(scheduledTask, directExecutor);
                }
                dispatcherContext.b.c(propagationCallback);
                return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate",
                        Integer.valueOf(job.hashCode()));
            }
            // Shutdown runs in order: f is called on n, the x1_2 state is reset if present, every
            // camera is released and the map is cleared, and then a listener is attached to the
            // deinit future.
            default: { // CameraX shutdownInternal
                e0.z_2 camControl = (e0.z_2) target;
                camControl.n.f();
                // Only when o.a() returns true is the value fetched and reset: it is disabled, its
                // collection is cleared and d is set to -1.
                if (camControl.o.a()) {
                    x1_2 value = (x1_2) camControl.o.getValue();
                    synchronized (value.a) {
                        value.b.disable();
                        value.c.clear();
                        value.d = -1;
                    }
                }
                k0.q0_2 cameraProvider = camControl.a;
                ListenableFuture deinitFuture;
                // Every read and write of the camera map and the stored deinit future happens
                // under the lock on cameraProvider.a.
                synchronized (cameraProvider.a) {
                    boolean isEmpty = cameraProvider.b.isEmpty();
                    deinitFuture = cameraProvider.d;
                    // With no cameras, any stored future is reused, or the shared p0.i_2.c
                    // otherwise, and nothing new is stored.
                    if (isEmpty) {
                        if (deinitFuture == null) {
                            deinitFuture = p0.i_2.c;
                        }
                    } else {
                        // The future is created once and stored, so a second shutdown while
                        // cameras remain reuses it instead of building another.
                        if (deinitFuture == null) {
                            deinitFuture = FutureAdapter.getFuture(new i1.m_2(7, cameraProvider));
                            cameraProvider.d = deinitFuture;
                        }
                        // Cameras are copied into c before b is cleared, so they stay reachable
                        // while their release is pending; each release listener receives the
                        // provider and that camera.
                        cameraProvider.c.addAll(cameraProvider.b.values());
                        for (k0.i0_2 camera : cameraProvider.b.values()) {
                            camera.release().addListener(new app.arcore.DispatchTask(22, cameraProvider, camera), CameraExecutors.directExecutor());
                        }
                        cameraProvider.b.clear();
                    }
                }
                // The listener receives camControl and the job, and runs on the camera control's d
                // executor once the deinit future completes.
                deinitFuture.addListener(new a1.b_2(17, camControl, job), camControl.d);
                return "CameraX shutdownInternal";
            }
        }
    }

    /**
     * Every kind except the default acts without checking whether the task succeeded.
     */
    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 10: {
                BarcodeScanner scanner = (BarcodeScanner) target;
                scanner.close();
                return;
            }
            case 15:
                ea.h0_2.c((Intent) target);
                return;
            case 16:
                ((ea.j0_2) target).b.trySetResult(null);
                return;
            case 17: {
                ((ScheduledFuture) target).cancel(false);
                return;
            }
            default: {
                sb.q_2 result = (sb.q_2) ((jb.k_2) target).b;
                // A failed task reports locationServicesDisabled once; its response is not read.
                if (!task.isSuccessful()) {
                    f4.b_2 locationServicesDisabled = f4.b_2.locationServicesDisabled;
                    result.d(locationServicesDisabled.toString(), locationServicesDisabled.a(), null);
                    return;
                }
                i7.e response = (i7.e) task.getResult();
                // A successful task with a null result is reported the same way as a failed one.
                if (response != null) {
                    i7.g_2 states = response.a.b;
                    // Location counts as usable when either flag is set, and a null states object
                    // counts as both false; for example, GPS false and network true answers true.
                    boolean gpsUsable = states != null && states.a;
                    boolean networkUsable = states != null && states.b;
                    result.b(gpsUsable || networkUsable);
                } else {
                    f4.b_2 locationServicesDisabled = f4.b_2.locationServicesDisabled;
                    result.d(locationServicesDisabled.toString(), locationServicesDisabled.a(), null);
                }
                return;
            }
        }
    }

    /**
     * Ignores both the exception and kind; logs a fixed message, then reports
     * errorWhileAcquiringPosition to the listener through b.
     */
    @Override
    public void onFailure(Exception exception) {
        cc.i_2 listener = (cc.i_2) target;
        Log.e("Geolocator", "Error trying to get last the last known GPS location");
        listener.b(f4.b_2.errorWhileAcquiringPosition);
    }

    /**
     * Returns false only when the camera handle is missing; when the handle exists but a() returns
     * null, no zoom is applied and true is still returned.
     */
    @Override
    public boolean setZoom(float userInput) {
        cb.z_2 scanner = (cb.z_2) target;
        try {
            cb.t_2 camera = scanner.k;
            // The float is widened to double and narrowed back before use, so the ratio passed on
            // equals the input; for example, 2.5 stays 2.5.
            double zoomRatio = userInput;
            a1.c_2 cameraHandle = camera.i;
            if (cameraHandle == null) {
                // Throwing here and catching below turns a missing handle into a false return
                // instead of an exception.
                throw new cb.g0_2();
            }
            k0.f0_2 cameraControl = cameraHandle.a();
            if (cameraControl != null) {
                ((k0.b_2) cameraControl).h((float) zoomRatio);
            }
            return true;
        } catch (cb.g0_2 notInitialized) {
            return false;
        }
    }

    /**
     * Passes a successful task through unchanged; a failed one is replaced only when its message
     * contains FID_ALREADY_USED:, in which case the object from c.u() is deleted and the task from
     * pf.o() is returned.
     */
    @Override
    public Object then(Task allTasks) {
        a0.p_2 pf = (a0.p_2) target;
        if (!allTasks.isSuccessful()) {
            Throwable localError = allTasks.getException();
            // A null or empty message skips the retry, as does any other failure, so the original
            // failed task is returned.
            if (localError != null && !TextUtils.isEmpty(localError.getMessage())
                    && localError.getMessage().contains("FID_ALREADY_USED:")) {
                Log.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!");
                ((z9.d_2) (z9.e) pf.d).c.u().delete();
                allTasks = pf.o();
            }
        }
        return allTasks;
    }

    /**
     * Answers a method call by name and settles the result through b for success, d for errors, or
     * c when the name is not handled.
     */
    @Override
    public void v(tb.m_2 call, sb.q_2 result) {
        switch (kind) {
            case 22: {
                Activity activity = ((ArCoreChannelHandler) target).activity;
                String method = call.a;
                // Starts as installed, so SUPPORTED_INSTALLED, and a requestInstall that reports
                // INSTALLED, both answer installed.
                String status = "installed";
                if (method.equals("availability")) {
                    try {
                        ArCoreApk.Availability availability = ArCoreApk.getInstance().checkAvailability(activity);
                        switch (availability) {
                            case SUPPORTED_INSTALLED:
                                break;
                            case SUPPORTED_APK_TOO_OLD:
                            case SUPPORTED_NOT_INSTALLED:
                                status = "installable";
                                break;
                            default:
                                // Any other availability splits on isTransient: a transient state
                                // answers checking, the rest answer unsupported.
                                if (availability.isTransient()) {
                                    status = "checking";
                                    break;
                                }
                                status = "unsupported";
                                break;
                        }
                    } catch (Exception unused) {
                        // An exception thrown by the check answers unsupported rather than an
                        // error.
                        status = "unsupported";
                    }
                    result.b(status);
                } else if (method.equals("requestInstall")) {
                    try {
                        // Any status other than INSTALLED answers requested, and an exception
                        // answers failed.
                        ArCoreApk.InstallStatus installStatus = ArCoreApk.getInstance().requestInstall(activity, true);
                        result.b(installStatus != ArCoreApk.InstallStatus.INSTALLED ? "requested" : status);
                    } catch (Exception unused) {
                        result.b("failed");
                    }
                } else {
                    result.c();
                }
                return;
            }
            case 23: {
                ArCoreView view = (ArCoreView) target;
                String method = call.a;
                switch (method) {
                    case "clearAnchor":
                        // Only sets a flag for the view to act on later; the call is answered true
                        // right away.
                        view.clearAnchorRequested = true;
                        result.b(Boolean.TRUE);
                        return;
                    case "loadSpriteSheet": {
                        // When the png bytes are missing or fail to decode, the answer is false
                        // and nothing is added to the cache.
                        byte[] png = (byte[]) call.a("png");
                        boolean loaded = false;
                        if (png != null) {
                            ArRenderer renderer = view.markerRenderer;
                            String name = (String) call.a("name");
                            // A missing name becomes the empty-string key, so all unnamed sheets
                            // share one key.
                            String key = name != null ? name : "";

                            Integer frames = (Integer) call.a("frames");
                            // Missing frame values default to a single 1x1 frame, and a missing
                            // pivot defaults to 0,0.
                            int frameCount = frames != null ? frames.intValue() : 1;
                            Integer w = (Integer) call.a("frameW");
                            int frameWidth = w != null ? w.intValue() : 1;
                            Integer h = (Integer) call.a("frameH");
                            int frameHeight = h != null ? h.intValue() : 1;
                            Number px = (Number) call.a("pivotX");
                            float pivotX = px != null ? px.floatValue() : 0.0F;
                            Number py = (Number) call.a("pivotY");
                            float pivotY = py != null ? py.floatValue() : 0.0F;

                            BitmapFactory.Options opts = new BitmapFactory.Options();
                            opts.inScaled = false; // keep the sheet at native resolution
                            Bitmap bmp = BitmapFactory.decodeByteArray(png, 0, png.length, opts);
                            if (bmp != null) {
                                renderer.textureCache.put(key,
                                        new MarkerState(bmp, frameCount, frameWidth, frameHeight, pivotX, pivotY));
                                loaded = true;
                            }
                        }
                        result.b(loaded);
                        return;
                    }
                    // This call is not answered here; its result is stored with the coordinates so
                    // it can be settled later.
                    case "placeAnchorAt": {
                        Number xNumber = (Number) call.a("x");
                        float x = xNumber != null ? xNumber.floatValue() : 0.0F;

                        Number zNumber = (Number) call.a("z");
                        float z = zNumber != null ? zNumber.floatValue() : 0.0F;

                        // strict is packed as a float so the request fits one array, and it counts
                        // only when it is exactly true; for example, x 1.5, z missing and strict
                        // true give {1.5, 0, 1}.
                        float flag = Intrinsics.areEqual(call.a("strict"), Boolean.TRUE) ? 1.0F : 0.0F;
                        Pair pend = view.pendingPlacement;
                        // An earlier placement that is still unanswered is settled with null
                        // before it is replaced, so its caller is not left waiting.
                        if (pend != null) {
                            tb.o_2 prev = (tb.o_2) pend.getSecond();
                            if (prev != null) {
                                prev.b(null); // null = "superseded"
                            }
                        }
                        view.pendingPlacement = new Pair(new float[] {x, z, flag}, result);
                        return;
                    }
                    // A previous pending placeAnchor result is answered false before the new one
                    // takes its place, so only the latest request stays open.
                    case "placeAnchor": {
                        sb.PendingResult pend = view.pendingResult;
                        if (pend != null) {
                            pend.b(Boolean.FALSE);
                        }
                        view.pendingResult = result;
                        return;
                    }
                    case "setNativeObject": {
                        // Visibility is true only for a literal true; a missing or non-boolean
                        // value hides the object.
                        view.showGem = Intrinsics.areEqual(call.a("visible"), Boolean.TRUE);
                        List col = (List) call.a("color");
                        if (col != null) {
                            // Lists with fewer than three entries leave the color unchanged, and
                            // entries after the third are ignored; for example, [1, 0.5, 0, 1]
                            // gives {1, 0.5, 0}.
                            List c = col.size() >= 3 ? col : null;
                            if (c != null) {
                                view.gem.color = new float[] {((Number) c.get(0)).floatValue(),
                                        ((Number) c.get(1)).floatValue(), ((Number) c.get(2)).floatValue()};
                            }
                        }
                        result.b(Boolean.TRUE);
                        return;
                    }
                    case "setSprites": {
                        // A missing sprites list becomes empty, so the call replaces the markers
                        // with an empty list.
                        Iterable raw = (List) call.a("sprites");
                        if (raw == null) {
                            raw = CollectionsKt.emptyList();
                        }
                        ArRenderer renderer = view.markerRenderer;

                        // The list's capacity is the size of the raw list, or 10 if the raw value
                        // is not a collection.
                        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(raw, 10));
                        for (Map map : (Iterable<Map>) raw) {
                            // Each map becomes one MarkerItem: a non-string sheet becomes empty,
                            // scale defaults to 1 and frame to 0, flags count only a literal true,
                            // and the other numbers come from MapValues.getFloat.
                            list.add(new MarkerItem(
                                    map.get("sheet") instanceof String sheet ? sheet : "",
                                    Intrinsics.areEqual(map.get("floor"), Boolean.TRUE),
                                    MapValues.getFloat("x", map), MapValues.getFloat("y", map),
                                    MapValues.getFloat("z", map), MapValues.getFloat("vx", map),
                                    MapValues.getFloat("vy", map), MapValues.getFloat("vz", map),
                                    MapValues.getFloat("gravity", map),
                                    map.get("scale") instanceof Number scale ? scale.floatValue() : 1.0F,
                                    map.get("frame") instanceof Number frame ? frame.intValue() : 0,
                                    MapValues.getFloat("fps", map),
                                    Intrinsics.areEqual(map.get("loop"), Boolean.TRUE),
                                    MapValues.getFloat("delay", map), MapValues.getFloat("life", map),
                                    MapValues.getFloat("roll", map), MapValues.getFloat("rollAmp", map),
                                    MapValues.getFloat("oscPeriod", map), MapValues.getFloat("oscPhase", map),
                                    MapValues.getFloat("ox", map), MapValues.getFloat("oy", map),
                                    MapValues.getFloat("oz", map),
                                    Intrinsics.areEqual(map.get("align"), Boolean.TRUE),
                                    Intrinsics.areEqual(map.get("flipX"), Boolean.TRUE),
                                    Intrinsics.areEqual(map.get("oscFlip"), Boolean.TRUE),
                                    MapValues.getFloat("ax", map), MapValues.getFloat("az", map)));
                        }
                        // The start time is reset before the new list is swapped in, so elapsed
                        // time for the new markers counts from this call.
                        renderer.startNanos = System.nanoTime();
                        renderer.markers = list;
                        result.b(Boolean.TRUE);
                        return;
                    }
                    default:
                        break;
                }
                // Unrecognized method names leave the switch and are answered through c.
                result.c();
                return;
            }
            case 24: {
                PoseSensorHandler sensors = (PoseSensorHandler) target;
                String method = call.a;
                if (method.equals("capabilities")) {
                    Pair[] capabilities = new Pair[3];
                    // Each capability is true when the matching sensor field is non-null, and
                    // accelMag needs both the accelerometer and the magnetometer.
                    capabilities[0] = new Pair("gameRotation", sensors.gameRotationSensor != null);
                    capabilities[1] = new Pair("rotation", sensors.rotationSensor != null);
                    capabilities[2] = new Pair("accelMag",
                            sensors.accelerometer != null && sensors.magnetometer != null);
                    result.b(MapsKt.mapOf(capabilities));
                } else if (method.equals("cameraIntrinsics")) {
                    // Stays null unless every lookup succeeds, so a missing back camera, a missing
                    // characteristic or any exception answers null.
                    Object intrinsics = null;
                    try {
                        // Primary back-facing lens.
                        CameraManager cameraManager =
                                (CameraManager) sensors.context.getSystemService(Context.CAMERA_SERVICE);
                        String[] ids = cameraManager.getCameraIdList();
                        String back = null;
                        // The first camera id that reports LENS_FACING_BACK is used, and ids with
                        // no facing value are skipped.
                        for (String id : ids) {
                            Integer facing = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                            if (facing != null && facing.intValue() == CameraCharacteristics.LENS_FACING_BACK) {
                                back = id;
                                break;
                            }
                        }
                        if (back != null) {
                            CameraCharacteristics cc = cameraManager.getCameraCharacteristics(back);
                            float[] focals = cc.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
                            if (focals != null) {
                                // Only the first listed focal length is used, and an empty array
                                // answers null.
                                Float focal = focals.length == 0 ? null : Float.valueOf(focals[0]);
                                if (focal != null) {
                                    float focalLength = focal.floatValue();
                                    SizeF phys = cc.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
                                    if (phys != null) {
                                        Size pix = cc.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE);
                                        Rect active = cc.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
                                        // Scale the physical size down to the active pixel area.
                                        float sensorW = pix != null && active != null && pix.getWidth() > 0
                                                ? phys.getWidth() * active.width() / pix.getWidth() : phys.getWidth();
                                        float sensorH = pix != null && active != null && pix.getHeight() > 0
                                                ? phys.getHeight() * active.height() / pix.getHeight() : phys.getHeight();
                                        // A missing orientation is reported as 90.
                                        Integer orientation = cc.get(CameraCharacteristics.SENSOR_ORIENTATION);
                                        Pair[] values = new Pair[4];
                                        values[0] = new Pair("focalLengthMm", Double.valueOf(focalLength));
                                        values[1] = new Pair("sensorWidthMm", Double.valueOf(sensorW));
                                        values[2] = new Pair("sensorHeightMm", Double.valueOf(sensorH));
                                        values[3] = new Pair("sensorOrientation",
                                                Integer.valueOf(orientation != null ? orientation.intValue() : 90));
                                        intrinsics = MapsKt.mapOf(values);
                                    }
                                }
                            }
                        }
                    } catch (Exception unused) {
                    }
                    result.b(intrinsics);
                } else {
                    result.c();
                }
                return;
            }
            default: {
                Context context = (MainActivity) target;
                // Only installApk is handled, and the file must exist before a content URI is
                // built for it.
                if (call.a.equals("installApk")) {
                    String filePath = (String) call.a("filePath");
                    if (filePath != null) {
                        try {
                            File file = new File(filePath);
                            if (!file.exists()) {
                                result.d("FILE_NOT_FOUND", "APK file does not exist at ".concat(filePath), null);
                            } else {
                                // The authority is the package name plus .fileprovider; if no
                                // matching provider is declared, getUriForFile throws and the call
                                // answers INSTALL_ERROR.
                                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                                intent.addFlags(1); // grant read access to the URI
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                                // A true answer means only that the installer activity was
                                // started, not that installation finished.
                                result.b(Boolean.TRUE);
                            }
                        } catch (Exception e) {
                            result.d("INSTALL_ERROR", e.getMessage(), null);
                        }
                    } else {
                        result.d("INVALID_ARGUMENT", "filePath is null", null);
                    }
                } else {
                    result.c();
                }
                return;
            }
        }
    }

    // The second argument is not kept.
    public CallbackDispatcher(int kind, Object ignored, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Ignores kind and casts the target's invoke result to Void, so any result other than null
     * throws ClassCastException.
     */
    @Override
    public Object apply_2(Object input) {
        return (Void) ((a1.d_2) target).invoke(input);
    }
}
