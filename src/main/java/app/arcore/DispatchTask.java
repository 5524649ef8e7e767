/*
 * Each task holds a kind code and two operands, and run casts the operands to the types that kind
 * expects and performs that action. The actions forward an event to a sink, post a JavaScript
 * channel message over a pigeon channel, remove entries from encoder, tracker and observer
 * collections, pass codec errors and format changes on to an encoder, relay image capture results
 * into a processing pipeline, and hand current values to observers. Cases 9, 14 and 15 queue a
 * further DispatchTask of kind 10, 18 or 17 on another executor, so one event can pass through two
 * tasks. Whatever an action throws leaves run unchanged, checked exceptions included.
 */
package app.arcore;

import executor.WebViewApiRegistrar;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaFormat;

import androidx.lifecycle.Observer;

import b1.z_2;

import app.core.Logger;
import app.core.Threads;

import com.google.common.base.Preconditions;

import e0.c1_2;
import e0.j1_2;
import e0.t_2;

import ea.x_2;

import ff.o_2;

import hc.m_2;
import hc.v_2;

import i1.s_2;

import j0.q_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import k0.g0_2;
import k0.i0_2;
import k0.l0_2;
import k0.m0_2;
import k0.q0_2;
import k0.r1_2;
import k0.u1_2;
import k0.y0_2;

import kotlin.jvm.functions.Function1;

import tb.l_2;

import yb.v1_2;

/**
 * Runnable that performs one of several deferred actions, chosen by {@code kind},
 * on the two objects it was created with.
 */
public final class DispatchTask implements Runnable {
    /**
     * Values 0 to 28 pick a named case in run; any other value runs the default branch, which runs
     * a task and counts down a latch.
     */
    public final int kind;
    /**
     * The real types of first and second depend on kind and are only checked by the casts in run,
     * so a mismatch throws ClassCastException there.
     */
    public final Object first;
    public final Object second;

    public DispatchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // The whole switch is wrapped so any throwable passes through rethrow without being
        // wrapped.
        try {
            switch(this.kind) {
                case 0: {
                    PoseSensorHandler handler = (PoseSensorHandler)this.first;
                    Object event = this.second;
                    tb.g_2 sink = handler.eventSink;
                    // A null sink means no listener is attached, and the event is dropped.
                    if(sink != null) {
                        sink.b(event);
                    }
                    return;
                }
                case 1: {
                    v_2 channel = (v_2)this.first;
                    String message = (String)this.second;
                    m_2 api = channel.b;
                    a0.e callback = new a0.e(7);
                    // getClass rejects a null message before the registrar is consulted.
                    message.getClass();
                    WebViewApiRegistrar registrar = api.a;
                    registrar.getClass();
                    // The message is sent only when the channel has an entry in the registrar's
                    // instance manager.
                    if(!registrar.instanceManager.d(channel)) {
                        new hc.a_2("missing-instance-error", "Callback to `JavaScriptChannel.postMessage` failed because native instance was not in the instance manager.", "");
                    } else {
                        // The call sends the channel and the message as a two-item list, and the
                        // reply goes to the callback wrapped in o_2.
                        tb.f_2 messenger = registrar.binaryMessenger;
                        l_2 taskQueue = registrar.getCodec();
                        (new x_2(messenger, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", taskQueue, null, 26)).N(kotlin.collections.CollectionsKt.listOf(channel, message), new o_2(17, callback));
                    }
                    return;
                }
                case 2: {
                    // Cases 2 and 4 remove the given buffer or completer from the encoder's m or l
                    // collection.
                    i1.x_2 encoder = (i1.x_2)this.first;
                    i1.p_2 buffer = (i1.p_2)this.second;
                    encoder.m.remove(buffer);
                    return;
                }
                case 3: {
                    Executor executor = (Executor)this.first;
                    i1.v_2 codecCallback = (i1.v_2)this.second;
                    // requireNonNull fails here on a null callback instead of later on the
                    // executor's thread.
                    Objects.requireNonNull(codecCallback);
                    executor.execute(new a1.e(17, codecCallback));
                    return;
                }
                case 4: {
                    i1.x_2 encoder = (i1.x_2)this.first;
                    q1.i_2 completer = (q1.i_2)this.second;
                    encoder.l.remove(completer);
                    return;
                }
                case 5: {
                    // Cases 5 and 7 both deliver a value to a u1_2 observer; in case 5 the
                    // observer is the key of a map entry.
                    Map.Entry entry = (Map.Entry)this.first;
                    d1.c_2 value = (d1.c_2)this.second;
                    ((u1_2)entry.getKey()).a(value);
                    return;
                }
                case 6: {
                    s_2 registry = (s_2)this.first;
                    u1_2 observer = (u1_2)this.second;
                    Map observers = registry.a;
                    // A null observer throws here before the map is touched.
                    observer.getClass();
                    observers.remove(observer);
                    return;
                }
                case 7:
                    ((u1_2)this.first).a((d1.c_2)this.second);
                    return;
                case 8: {
                    i1.v_2 codecCallback = (i1.v_2)this.first;
                    MediaCodec.CodecException error = (MediaCodec.CodecException)this.second;
                    i1.x_2 encoder = codecCallback.l;
                    // The error reaches the encoder only in states with ordinals 1 to 6; ordinals
                    // 0, 7 and 8 ignore it, and any other ordinal goes to the unknown-state path.
                    // For example, ordinal 3 calls encoder.b with the error's message, the code 1
                    // and the error itself.
                    switch(encoder.v.ordinal()) {
                        case 0:
                        case 7:
                        case 8:
                            break;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            encoder.b(error.getMessage(), 1, error);
                            break;
                        default:
                            nf.s_2.l("Unknown state: ", encoder.v);
                            break;
                    }
                    return;
                }
                case 9: {
                    i1.v_2 codecCallback = (i1.v_2)this.first;
                    MediaFormat format = (MediaFormat)this.second;
                    // When flag j is set, the format change is only logged as arriving after a
                    // codec reset and goes no further.
                    boolean reset = codecCallback.j;
                    i1.x_2 encoder = codecCallback.l;
                    if(reset) {
                        Logger.warn(encoder.a, "Receives onOutputFormatChanged after codec is reset.");
                    } else {
                        switch(encoder.v.ordinal()) {
                            case 0:
                            case 7:
                            case 8:
                                break;
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6: {
                                i1.j_2 output;
                                Executor executor;
                                // The output and its executor are read together under the encoder
                                // lock b so both come from the same state; the format is then
                                // posted as a kind 10 task.
                                synchronized(codecCallback.l.b) {
                                    i1.x_2 current = codecCallback.l;
                                    output = current.t;
                                    executor = current.u;
                                }
                                try {
                                    executor.execute(new DispatchTask(10, output, format));
                                } catch (RejectedExecutionException rejected) {
                                    // A rejected post is logged instead of thrown, so this format
                                    // change does not reach the output and the callback thread
                                    // keeps going.
                                    Logger.error(codecCallback.l.a, "Unable to post to the supplied executor.", rejected);
                                }
                                break;
                            }
                            default:
                                nf.s_2.l("Unknown state: ", codecCallback.l.v);
                                break;
                        }
                    }
                    return;
                }
                case 10: {
                    i1.j_2 output = (i1.j_2)this.first;
                    MediaFormat format = (MediaFormat)this.second;
                    // The format is wrapped in an i1.m_2 tagged 1 before it is passed to the
                    // output.
                    output.w(new i1.m_2(1, format));
                    return;
                }
                case 11:
                    ((i1.j_2)this.first).o((i1.h)this.second);
                    return;
                case 12: {
                    j0.o_2 request = (j0.o_2)this.first;
                    Bitmap bitmap = (Bitmap)this.second;
                    Logger.debug("ProcessingRequest", "onPostviewBitmapAvailable: request ID = " + request.a);
                    q_2 callback = request.h;
                    // Cases 12 to 15 must run on the main thread, and checkMainThread enforces
                    // this before the callback's state is read.
                    Threads.checkMainThread();
                    // Flag g on the callback stops delivery, so the bitmap is skipped once it is
                    // set.
                    if(!callback.g) {
                        j0.f_2 pipeline = callback.a;
                        pipeline.c.execute(new z_2(3, pipeline, bitmap));
                    }
                    return;
                }
                case 13: {
                    j0.o_2 request = (j0.o_2)this.first;
                    AutoCloseable image = (j1_2)this.second;
                    Logger.debug("ProcessingRequest", "onFinalResult(ImageProxy): request ID = " + request.a);
                    q_2 callback = request.h;
                    Threads.checkMainThread();
                    // When g is set, the image is closed at once so its resources are released;
                    // otherwise it passes to the pipeline executor, which then owns it.
                    if(callback.g) {
                        image.close();
                    } else {
                        // Future c must already be done, so a final result that arrives before the
                        // captured image fails this check with IllegalStateException.
                        androidx.core.util.Preconditions.checkState(callback.c.isDone(),
                                "onImageCaptured() must be called before onFinalResult()");
                        callback.a();
                        j0.f_2 pipeline = callback.a;
                        pipeline.c.execute(new z_2(5, pipeline, image));
                    }
                    return;
                }
                case 14: {
                    j0.o_2 request = (j0.o_2)this.first;
                    g4.g_2 results = (g4.g_2)this.second;
                    Logger.debug("ProcessingRequest", "onFinalResult(OutputFileResults): request ID = " + request.a);
                    q_2 callback = request.h;
                    Threads.checkMainThread();
                    if(!callback.g) {
                        androidx.core.util.Preconditions.checkState(callback.c.isDone(),
                                "onImageCaptured() must be called before onFinalResult()");
                        callback.a();
                        j0.f_2 pipeline = callback.a;
                        // The file results continue as a kind 18 task on the pipeline executor.
                        pipeline.c.execute(new DispatchTask(18, pipeline, results));
                    }
                    return;
                }
                case 15: {
                    j0.o_2 request = (j0.o_2)this.first;
                    c1_2 error = (c1_2)this.second;
                    Logger.warn("ProcessingRequest", "onProcessFailure: request ID = " + request.a, error);
                    q_2 callback = request.h;
                    Threads.checkMainThread();
                    if(!callback.g) {
                        androidx.core.util.Preconditions.checkState(callback.c.isDone(),
                                "onImageCaptured() must be called before onFinalResult()");
                        callback.a();
                        Threads.checkMainThread();
                        j0.f_2 pipeline = callback.a;
                        // The failure continues as a kind 17 task on the pipeline executor, which
                        // passes it to the pipeline's holder.
                        pipeline.c.execute(new DispatchTask(17, pipeline, error));
                    }
                    return;
                }
                case 16: {
                    j0.s_2 tracker = (j0.s_2)this.first;
                    q_2 callback = (q_2)this.second;
                    // Takes the callback out of the tracker's collection e_2.
                    tracker.e_2.remove(callback);
                    return;
                }
                case 17: {
                    j0.f_2 pipeline = (j0.f_2)this.first;
                    c1_2 error = (c1_2)this.second;
                    ua.e holder = pipeline.d;
                    // A null holder is reported through Preconditions.checkState instead of
                    // receiving the error.
                    if(holder != null) {
                        holder.e(error);
                    } else {
                        Preconditions.checkState(false, "One and only one callback is allowed.");
                    }
                    return;
                }
                case 18: {
                    j0.f_2 pipeline = (j0.f_2)this.first;
                    g4.g_2 results = (g4.g_2)this.second;
                    ua.e holder = pipeline.d;
                    // Both the holder and the results must be non-null; the results are only
                    // checked, and just the holder's file path and its function d reach v1_2.b.
                    Objects.requireNonNull(holder);
                    Objects.requireNonNull(results);
                    v1_2.b(((File)holder.c).getAbsolutePath(), (Function1)holder.d);
                    return;
                }
                case 19: {
                    m0_2 owner = (m0_2)this.first;
                    Set keys = (Set)this.second;
                    a1.g_2 tracker = owner.a;
                    // Runs on the main thread and holds lock b for the whole scan, so h_2 stays
                    // consistent between finding matches and removing them.
                    Threads.checkMainThread();
                    synchronized(tracker.b) {
                        for(t_2 key : (Set<t_2>)keys) {
                            // Matches are gathered first and removed afterwards, because removing
                            // inside the keySet loop would throw ConcurrentModificationException.
                            // For a key whose field a is X, every map key whose a equals X is
                            // removed, whatever its other fields.
                            ArrayList matching = new ArrayList<>();
                            for(Object candidate : ((HashMap)tracker.h_2).keySet()) {
                                if(((t_2)candidate).a.equals(key.a)) {
                                    matching.add(candidate);
                                }
                            }
                            int size = matching.size();
                            int index = 0;
                            while(index < size) {
                                t_2 match = (t_2)matching.get(index);
                                index++;
                                ((HashMap)tracker.h_2).remove(match);
                            }
                        }
                    }
                    return;
                }
                case 20: {
                    i0_2 owner = (i0_2)this.first;
                    Observer observer = (Observer)this.second;
                    // Detaches the observer from the LiveData reached through r().s().
                    owner.r().s().removeObserver(observer);
                    return;
                }
                case 21: {
                    g0_2 host = (g0_2)this.first;
                    l0_2 listener = (l0_2)this.second;
                    // observeForever ties the listener to no lifecycle, so it keeps receiving
                    // values until removeObserver is called with it.
                    host.s().observeForever(listener);
                    return;
                }
                case 22: {
                    q0_2 tracker = (q0_2)this.first;
                    i0_2 session = (i0_2)this.second;
                    // Under lock a, removing the last session also completes e with null and
                    // clears e and d; e must be non-null at that point or getClass throws.
                    synchronized(tracker.a) {
                        tracker.c.remove(session);
                        if(tracker.c.isEmpty()) {
                            tracker.e.getClass();
                            tracker.e.a(null);
                            tracker.e = null;
                            tracker.d = null;
                        }
                    }
                    return;
                }
                case 23: {
                    y0_2 source = (y0_2)this.first;
                    u1_2 observer = (u1_2)this.second;
                    // Hands the source's current value to the observer straight away.
                    observer.a(source.a.getValue());
                    return;
                }
                case 24: {
                    k0.c1_2 surface = (k0.c1_2)this.first;
                    String stackTrace = (String)this.second;
                    try {
                        // get waits on future e_2; on success the counters are reported with m
                        // decremented by one, and on failure the stack trace captured earlier is
                        // logged and an IllegalArgumentException is thrown with the surface's
                        // closed flag and use count.
                        surface.e_2.get();
                        surface.e(k0.c1_2.m.decrementAndGet(), k0.c1_2.l.get(), "Surface terminated");
                        return;
                    } catch (Exception failure) {
                        Logger.error("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace);
                        synchronized(surface.a) {
                            throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", surface, surface.c, surface.b), failure);
                        }
                    }
                }
                case 25: {
                    h1.c_2 observable = (h1.c_2)this.first;
                    u1_2 observer = (u1_2)this.second;
                    r1_2 state = (r1_2)observable.b.getValue();
                    // The observer gets a value only when the observable holds a state; a null
                    // state is skipped here, while case 26 fails the completer instead.
                    if(state != null) {
                        observer.a(state.a);
                    }
                    return;
                }
                case 26: {
                    h1.c_2 observable = (h1.c_2)this.first;
                    q1.i_2 completer = (q1.i_2)this.second;
                    r1_2 state = (r1_2)observable.b.getValue();
                    if(state == null) {
                        completer.c(new IllegalStateException("Observable has not yet been initialized with a value."));
                    } else {
                        completer.a(state.a);
                    }
                    return;
                }
                case 27: {
                    Map.Entry entry = (Map.Entry)this.first;
                    r1_2 state = (r1_2)this.second;
                    u1_2 observer = (u1_2)entry.getKey();
                    // A null state throws here instead of reaching the observer.
                    state.getClass();
                    observer.a(state.a);
                    return;
                }
                case 28: {
                    Runnable before = (Runnable)this.first;
                    Runnable after = (Runnable)this.second;
                    // Runs the two runnables in order and skips whichever is null; if before
                    // throws, after does not run.
                    if(before != null) {
                        before.run();
                    }
                    if(after != null) {
                        after.run();
                    }
                    return;
                }
                default: {
                    a1.e task = (a1.e)this.first;
                    CountDownLatch latch = (CountDownLatch)this.second;
                    // finally counts the latch down even when the task throws, so a thread waiting
                    // on the latch is released either way.
                    try {
                        task.run();
                    } finally {
                        latch.countDown();
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable leaves unchanged; the
        // return type only lets callers write throw rethrow(...) to end a branch.
        throw (T)thrown;
    }
}
