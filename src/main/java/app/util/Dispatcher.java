/*
 * Dispatcher is one class whose behaviour depends on the integer kind fixed at construction and on
 * the object held in target, which each method casts to the type it needs. The constructors pair a
 * kind with a matching target, such as a Purpose-to-Status EnumMap, a weakly held location
 * component, a buffer pool or a nested Dispatcher. Most methods ignore kind and assume target
 * already has the right runtime type, so calling one on a Dispatcher built for another purpose
 * fails with a ClassCastException. The only state shared between calls is target, which is public
 * and reassignable, and the class itself does not synchronize access to it.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import callbacks.DisplayCallbacks;

import checks.Checks;

import codec.Codec;

import compare.Equality;

import config.Config;

import connection.ConnectionHelper;

import display.MessageDisplay;
import display.TimerCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.NoSuchPaddingException;

import chain.ResultChain;

import completion.Completer;

import components.Component;

import crypto.Hasher;
import crypto.Listener;

import decoding.Decoder;

import encoding.EncodeOptions;
import encoding.FileEncoder;

import errors.Errors;

import holders.Holder;

import internal.Unset;

import loading.AssetSource;
import loading.Factory;
import loading.Fetcher;
import loading.Pool;
import loading.Request;

import measurement.Bridge;
import measurement.Controller;
import measurement.LogSink;
import measurement.Observer;
import measurement.Purpose;
import measurement.Reporter;
import measurement.Service;
import measurement.Status;

import messaging.Envelope;
import messaging.Message;

import nodes.Done;
import nodes.Idle;
import nodes.Marker;
import nodes.Node;
import nodes.Pending;

import org.maplibre.android.location.t_2;
import org.maplibre.android.log.Logger;

import parsing.Parser;

import payload.Payload;

import provider.Provider;

import scope.Scope;

import shared.BufferPool;
import shared.Event;

import state.Lazies;
import state.Ref;

import stream.Connection;
import stream.Writer;

import tasks.Logging;
import tasks.Task;

import text.Encoders;

import timing.Timer;

import tracing.Tracing;

import transport.Sentinel;
import transport.Session;

import work.Connector;
import work.Worker;

import wrapping.Wrapper;

/**
 * Only the constructor, onSuccess, createFetcher and toString branch on kind; every other method
 * relies solely on the runtime type of target.
 */
public class Dispatcher implements CodecMode, Observer, Task, transform.Transformer, Listener, handlers.Handler, completion.Sink, chain.Chain, Decoder, work.Loader, Factory, AssetSource, FileEncoder {
    public final int kind;
    /**
     * The public no-arg state: it stays null for kind 11, and for the constructors taking an
     * object it holds that object.
     */
    public Object target;

    /**
     * Builds a kind-22 instance whose target is the wrapped result of parsing the status code; no
     * method here branches on kind 22.
     */
    public static Dispatcher fromCode(int statusCode) {
        return new Dispatcher(22, Wrapper.wrap(Parser.parse(statusCode)));
    }

    public Dispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public Dispatcher(int kind) {
        this.kind = kind;
        // Kind 12 gets a counter starting at zero, kind 13 a lazy value whose initial value is
        // Idle, and kind 28 a Pool built with 7; any unlisted kind, including 1, gets an empty
        // EnumMap.
        switch (kind) {
            case 11: {
                break;
            }
            case 12: {
                target = new AtomicInteger(0);
                break;
            }
            case 13: {
                target = Lazies.create(Idle.INSTANCE);
                break;
            }
            case 19: {
                // The third argument true makes iteration follow access order, so each get moves
                // its entry to the end, which suits least-recently-used eviction.
                target = new LinkedHashMap<Object, Object>(0, 0.75F, true);
                break;
            }
            case 28: {
                target = new Pool(7);
                break;
            }
            default: {
                target = new EnumMap<Purpose, Status>(Purpose.class);
            }
        }
    }

    /**
     * The decoder argument is ignored; onSuccess's default branch later reads this stored
     * Dispatcher's target as a Worker.
     */
    public Dispatcher(Connector defaultResourceDecoder, Dispatcher obtainResourceCallback) {
        this.kind = 24;
        target = obtainResourceCallback;
    }

    /**
     * Entries are copied into a fresh map, so later setStatus calls on either instance do not
     * change the other's map.
     */
    public Dispatcher(EnumMap other) {
        this.kind = 1;
        this.target = new EnumMap<Purpose, Status>(Purpose.class);
        ((EnumMap) this.target).putAll(other);
    }

    public Dispatcher(Context context) {
        this.kind = 20;
        this.target = new ConnectionHelper(context, 1);
    }

    public Dispatcher(t_2 plugin) {
        this.kind = 16;
        // Held weakly so this listener does not keep the component alive; onLocationUpdate checks
        // for a cleared reference.
        target = new WeakReference<t_2>(plugin);
    }

    @Override
    public void cancelTimer() {
        MessageDisplay display = ((TimerCallback) target).display;

        Timer timer = display.current;
        // Without a current timer or registered callbacks there is nothing to report, so the
        // method returns without logging.
        if (timer == null || display.callbacks == null) {
            return;
        }
        Logging.debug("Impression timer onFinish for: ".concat((String) timer.campaign.id));

        ((DisplayCallbacks) display.callbacks).onImpression();
    }

    @Override
    public Object buildSession() {
        Scope scope = ((Scope) target);

        // A new Holder is built on every call from the scope's current config and provider.
        return new Holder((Config) scope.config, (Provider) scope.provider);
    }

    @Override
    public void accept(Object client, Object result) {
        Worker worker = (Worker) result;

        Envelope envelope = (Envelope) client;

        Message message = (Message) envelope.getService();
        Payload payload = (Payload) target;
        Parcel parcel = message.obtainParcel();

        // The payload is written before transact so the parcel is complete when sent; if transact
        // throws, the worker's result is never set.
        Codec.write(parcel, payload);
        message.transact(parcel);

        worker.setResult(null);
    }

    @Override
    public void logEvent(String appId, String eventName, Bundle bundle) {
        Service service = (Service) target;

        // TextUtils.isEmpty is true for both null and "", and in either case nothing is scheduled;
        // the error is logged only when a controller exists.
        if (TextUtils.isEmpty(appId)) {
            Controller manager = service.controller;
            if (manager != null) {
                Reporter reporter = manager.reporter;
                Controller.checkInitialized(reporter);
                reporter.error.logWith("AppId not known when logging event", eventName);
            }

            return;
        }

        service.getScheduler().execute(new com.google.ar.core.h(this, appId, eventName, bundle, 16, false));
    }

    @Override
    public void onSuccess(Object object) {
        switch (kind) {
            case 18: {
                Completer completer = ((Completer) target);
                try {
                    // If setting the value throws, that throwable is handed to the same completer
                    // as its failure rather than propagating.
                    completer.set(object);
                } catch (Throwable e) {
                    completer.setException(e);
                }

                break;
            }
            default: {
                ((Worker) ((Dispatcher) target).target).task.complete();
            }
        }
    }

    @Override
    public void fail(Throwable e) {
        ((Completer) target).setException(e);
    }

    @Override
    public Object unwrap(String input) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((Hasher) target).getInstance(input, null);
    }

    public Bitmap decodeBitmap(ByteBuffer source, imaging.Options metadata) {
        ImageDecoder.Source imageSource = ImageDecoder.createSource(source);

        try {
            // Any IOException is logged and turned into a null return, so callers must handle
            // null.
            return ImageDecoder.decodeBitmap(imageSource, new imaging.Listener(this));
        } catch (IOException e) {
            Log.e("FlutterImageDecoderImplDefault", "Failed to decode image", e);
        }

        return null;
    }

    @Override
    public Fetcher createFetcher(Request model) {
        switch (kind) {
            case 27: {
                // Kind 27 needs an AssetManager target; every other kind falls through to the
                // default and needs a Pool, as the kind-28 constructor provides.
                return new loading.AssetFetcher(0, (AssetManager) target, this);
            }
            default: {
                return new loading.ByteFetcher(1, (Pool) target);
            }
        }
    }

    @Override
    public com.bumptech.glide.load.data.d_2 buildFetcher(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.j_2(assetManager, path, 0);
    }

    public Node getLatest() {
        return (Node) ((Ref) target).getValue();
    }

    @Override
    public Object setResult(Completer completer) {
        ResultChain fs = ((ResultChain) target);

        // A second call finds a completer already set and fails the state check, so each chain
        // accepts exactly one completer.
        Checks.checkState("The result can only set once!", fs.completer == null);

        fs.completer = completer;

        return "FutureChain[" + fs + "]";
    }

    @Override
    public boolean writeStream(Object object, File file, EncodeOptions options) {
        InputStream stream = (InputStream) object;

        OutputStream os = null;
        boolean success = false;

        // A 64 KiB buffer is borrowed from the pool, and the finally block always returns it,
        // whether or not the copy succeeded.
        byte[] buffer = (byte[]) ((BufferPool) target).get(65536, byte[].class);
        try {
            os = new FileOutputStream(file);

            int read;
            while ((read = stream.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            // Closing inside the try means a failing close leaves success false; the later close
            // in finally then has no further effect on an already closed FileOutputStream.
            os.close();
            success = true;
        } catch (IOException e) {
            // The exception is logged only when debug logging is enabled for the tag, and the
            // method then returns false.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }

            ((BufferPool) target).put(buffer);
        }

        return success;
    }

    public void setTracking(int mode) {
        t_2 component = (t_2) target;

        // Only mode 36 passes true as the second argument.
        component.k.h(component.a.d.d(), mode == 36);
    }

    @Override
    public void onFailure(Exception exception) {
        Logger.e("Mbgl-LocationComponent", "Failed to obtain last location update", exception);
    }

    @Override
    public void onLocationUpdate(Event result) {
        t_2 locationComponent = ((WeakReference<t_2>) target).get();

        // If the component has already been garbage-collected, the update is dropped.
        if (locationComponent != null) {
            locationComponent.s(result.getLocation(), true);
        }
    }

    public void addSubscriber(Node bid) {
        Ref ref = (Ref) target;
        Object expect;
        Object to;

        // Compare-and-set loop: it reads the current node, computes a replacement and retries if
        // another thread changed the value in between. For a Marker at level 2, a bid at level 3
        // replaces it, while a bid at level 2 writes the same node back.
        do {
            expect = ref.getValue();
            Node current = (Node) expect;
            to = current;

            // Idle or finished state: the new node takes over; a marker only yields to a higher level.
            if ((to instanceof Done) ? false : !Equality.areEqual(to, Idle.INSTANCE)) {
                if (!(to instanceof Marker)) {
                    if (!(to instanceof Pending)) {
                        // Any node that is not Done, Idle, Marker or Pending is reported as
                        // unexpected, and nothing is written.
                        Errors.unexpected();
                        return;
                    }
                } else if (bid.level > current.level) {
                    to = bid;
                }
            } else {
                to = bid;
            }

            // Null is mapped to the Unset sentinel on both sides, so the compare-and-set compares
            // and stores the sentinel instead of null.
            Sentinel nullValue = Unset.VALUE;

            if (expect == null) {
                expect = nullValue;
            }

            if (to == null) {
                to = nullValue;
            }
        } while (!ref.compareAndSet(expect, to));
    }

    public void connect(Session session, byte[] data) {
        Tracing.begin();
        try {
            String pathAndQuery = "/" + (String) ((Connection) target).method.fullName;
            // When data is present the call switches to GET and appends the encoded bytes as a
            // query, giving "/" plus the full method name, "?" and the encoded data.
            if (data != null) {
                ((Connection) target).useGet = true;
                pathAndQuery += "?" + Encoders.DEFAULT.encode(data);
            }

            // Writer.ready runs while holding the state's lock, so it does not overlap with other
            // code that locks the same object.
            synchronized (((Connection) target).state.lock) {
                Writer.ready(((Connection) target).state, session, pathAndQuery);
            }
        } catch (Throwable e) {
            // On failure Tracing.impl is touched as on the normal path; anything it throws is
            // attached as suppressed, and the original throwable is rethrown.
            try {
                Tracing.impl.getClass();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        Tracing.impl.getClass();
    }

    public void logMessage(int priority, String tag, List messages, boolean append, boolean encrypt) {
        // Shifting by one gives this mapping: priority 1 selects verbose, 2 the error sinks, 4
        // info and 5 the warning sinks; 3 and all other values select debug.
        int s = priority - 1;

        Component component = (Bridge) target;
        Reporter reporter = ((Controller) component.owner).reporter;
        Controller.checkInitialized(reporter);

        LogSink logger;

        if (s != 0) {
            if (s != 1) {
                if (s != 3) {
                    if (s != 4) {
                        logger = reporter.debug;

                    } else if (append) {
                        // Within the error and warning groups, append picks the appended sink
                        // first, then encrypt false picks the plain sink, and otherwise the
                        // default sink is used.
                        logger = reporter.warningAppended;

                    } else if (!encrypt) {
                        logger = reporter.warningPlain;

                    } else {
                        logger = reporter.warning;
                    }
                } else {
                    logger = reporter.info;
                }
            } else if (append) {
                logger = reporter.errorAppended;

            } else if (!encrypt) {
                logger = reporter.errorPlain;

            } else {
                logger = reporter.error;
            }
        } else {
            logger = reporter.verbose;
        }

        // One to three messages are passed to the matching overload; an empty list or more than
        // three logs only the tag.
        switch (messages.size()) {
            case 1:
                logger.logWith(tag, messages.get(0));
                break;
            case 2:
                // Unlike the other overloads, logPair takes the tag last.
                logger.logPair(messages.get(0), messages.get(1), tag);
                break;
            case 3:
                logger.logTriple(tag, messages.get(0), messages.get(1), messages.get(2));
                break;
            default:
                logger.log(tag);
        }
    }

    @Override
    public String toString() {
        StringBuilder builder;
        switch (kind) {
            case 1: {
                // The string is "1" followed by one status code per Purpose, in enum declaration
                // order, with missing entries written as UNSET's code.
                builder = new StringBuilder("1");
                for (Purpose purpose : Purpose.values()) {
                    Status status = ((EnumMap<Purpose, Status>) target).get(purpose);
                    if (status == null) {
                        status = Status.UNSET;
                    }
                    builder.append(status.code());
                }
                return builder.toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    public void setStatus(Purpose purpose, Status status) {
        ((EnumMap<Purpose, Status>) target).put(purpose, status);
    }

    public void setPolicyFromCode(Purpose purpose, int i) {
        Status status;
        // The codes map as follows: -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST and 30
        // gives INITIALIZATION. Any other value gives UNSET, for example 5 stores UNSET.
        if (i != -30) {
            if (i != -20) {
                if (i == -10) {
                    status = Status.MANIFEST;
                } else if (i != 0) {
                    if (i == 30) {
                        status = Status.INITIALIZATION;
                    } else {
                        status = Status.UNSET;
                    }
                } else {
                    status = Status.API;
                }
            } else {
                status = Status.API;
            }
        } else {
            status = Status.TCF;
        }
        ((EnumMap<Purpose, Status>) target).put(purpose, status);
    }
}
