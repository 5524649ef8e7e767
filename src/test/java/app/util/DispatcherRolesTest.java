/*
 * Checks the roles one Dispatcher class plays. Each test builds it from a kind number and a target
 * object and calls the method that pairing answers. The roles cover timers, sessions, binder
 * payload delivery, event logging, completing futures, cipher lookup, bitmap decoding, fetcher
 * creation, stream writing, result chains, subscriber state, location tracking, connection paths,
 * log routing and consent strings. Robolectric supplies the Android classes, and ShadowLog
 * captures log output so that lastLog can read it back.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.crypto.Cipher;

import callbacks.DisplayCallbacks;
import chain.ResultChain;
import com.bumptech.glide.load.data.j_2;
import com.google.ar.core.h;
import completion.Completer;
import config.Config;
import crypto.Hasher;
import display.MessageDisplay;
import display.TimerCallback;
import holders.Holder;
import kotlin.NoWhenBranchMatchedException;
import loading.AssetFetcher;
import loading.ByteFetcher;
import measurement.Bridge;
import measurement.Controller;
import measurement.LogSink;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.location.t_2;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import payload.Payload;
import provider.Provider;
import scope.Scope;
import shared.BufferPool;
import shared.Event;
import state.Lazies;
import stream.Connection;
import timing.Timer;
import transport.Session;
import work.Connector;
import work.Worker;

@RunWith(RobolectricTestRunner.class)
public class DispatcherRolesTest {

    /**
     * Returns only the newest message for a tag, or null when none was logged, so assertions
     * ignore earlier output.
     */
    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
        return items.isEmpty() ? null : items.get(items.size() - 1).msg;
    }

    @Test
    public void impressionTimerReportsOnlyWithMessageAndCallbacks() {
        // A one-element array lets the lambdas below increment the count.
        int[] impressions = {0};
        MessageDisplay display = new MessageDisplay();
        Dispatcher timer = new Dispatcher(0, new TimerCallback(display));
        display.callbacks = (DisplayCallbacks) () -> impressions[0]++;
        // The three calls cover callbacks with no message, then a message with no callbacks, then
        // both. Only the last may count an impression and log the campaign name.
        timer.cancelTimer();
        display.current = new Timer(new Timer.Campaign("spring"));
        display.callbacks = null;
        timer.cancelTimer();
        assertEquals(0, impressions[0]);

        display.callbacks = (DisplayCallbacks) () -> impressions[0]++;
        timer.cancelTimer();
        assertEquals(1, impressions[0]);
        assertEquals("Impression timer onFinish for: spring", lastLog("Tasks"));
    }

    @Test
    public void buildSessionHoldsConfigAndProvider() {
        Config config = new Config();
        Provider provider = new Provider() {};
        // Kind 3 over a Scope builds a Holder that keeps the very same config and provider
        // instances.
        Holder session = (Holder) new Dispatcher(3, new Scope(config, provider)).buildSession();
        assertSame(config, session.primary);
        assertSame(provider, session.secondary);
    }

    @Test
    public void acceptSendsPayloadThroughServiceAndCompletesWorker() {
        List<String> received = new ArrayList<>();
        // The fake remote enforces the interface token and records the code, an int and a string.
        // "7:1:hello" shows code 7 from the Message, an int 1 written ahead of the payload, and
        // the payload's own string.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("test.IService");
                received.add(code + ":" + data.readInt() + ":" + data.readString());
                return true;
            }
        };
        Payload payload = new Payload() {
            @Override public int describeContents() { return 0; }

            @Override public void writeToParcel(Parcel dest, int flags) { dest.writeString("hello"); }
        };
        Worker worker = new Worker();
        new Dispatcher(5, payload).accept(new Envelope(new Message(remote, "test.IService", 7)), worker);
        assertEquals(Collections.singletonList("7:1:hello"), received);
        // The worker's task is completed once the payload has been sent.
        assertTrue(worker.task.isCompleted());
    }

    @Test
    public void logEventSchedulesWithAppIdElseLogsErrorWhenControllerPresent() {
        List<Runnable> scheduled = new ArrayList<>();
        // With no controller and a null app id, nothing is logged; the empty list at the later
        // check also shows nothing was scheduled.
        new Dispatcher(2, new Service(null, scheduled::add)).logEvent(null, "open", null);
        assertNull(lastLog("Measure"));

        Dispatcher observer = new Dispatcher(2, new Service(new Controller(new Reporter("Measure")), scheduled::add));
        // An empty app id counts as unknown: it logs an error and schedules nothing.
        observer.logEvent("", "open", null);
        assertEquals("AppId not known when logging event: open", lastLog("Measure"));
        assertTrue(scheduled.isEmpty());

        Bundle params = new Bundle();
        // A real app id schedules one task carrying the app id, the event name and the same Bundle
        // instance.
        observer.logEvent("app-1", "open", params);
        h task = (h) scheduled.get(0);
        assertEquals(Arrays.asList("app-1", "open"), Arrays.asList(task.appId, task.name));
        assertSame(params, task.params);
    }

    @Test
    public void completerAndWorkerRolesFinishTheirFutures() throws Exception {
        Completer ok = new Completer();
        // Kind 18 completes the future with the value on success. On fail it sets the exception,
        // which get rethrows wrapped with the same cause.
        new Dispatcher(18, ok).onSuccess("done");
        assertEquals("done", ok.future.get());

        Completer failed = new Completer();
        IllegalStateException error = new IllegalStateException("boom");
        new Dispatcher(18, failed).fail(error);
        ExecutionException thrown = assertThrows(ExecutionException.class, failed.future::get);
        assertSame(error, thrown.getCause());

        Worker worker = new Worker();
        // The outer Dispatcher passes onSuccess on to the inner kind-3 Dispatcher, which completes
        // the worker's task.
        new Dispatcher(new Connector(), new Dispatcher(3, worker)).onSuccess(null);
        assertTrue(worker.task.isCompleted());
    }

    @Test
    public void unwrapLooksUpCipher() throws Exception {
        Dispatcher lookup = new Dispatcher(6, new Hasher());
        // Kind 6 unwrap returns a Cipher for the given transformation; an unknown name surfaces
        // NoSuchAlgorithmException rather than null.
        assertEquals("AES/CBC/PKCS5Padding", ((Cipher) lookup.unwrap("AES/CBC/PKCS5Padding")).getAlgorithm());
        assertThrows(NoSuchAlgorithmException.class, () -> lookup.unwrap("NoSuchCipher"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void decodeBitmapDecodesPngAndGivesNullForBadBytes() {
        Bitmap source = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.PNG, 100, png);
        Dispatcher decoder = new Dispatcher(7, null);

        Bitmap decoded = decoder.decodeBitmap(ByteBuffer.wrap(png.toByteArray()), new imaging.Options());
        assertEquals(3, decoded.getWidth());
        assertEquals(2, decoded.getHeight());
        // Bytes that are not an image give null instead of an exception.
        assertNull(decoder.decodeBitmap(ByteBuffer.wrap(new byte[] {1, 2, 3}), new imaging.Options()));
    }

    @Test
    public void createFetcherByKindAndBuildFetcherForAssetPath() {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        // Kind 27 over an AssetManager creates an AssetFetcher that shares that manager. The
        // object its source builds keeps the asset path and the same manager.
        Dispatcher assetFactory = new Dispatcher(27, assets);
        AssetFetcher assetFetcher = (AssetFetcher) assetFactory.createFetcher(new loading.Request());
        assertSame(assets, assetFetcher.assetManager);
        j_2 data = (j_2) assetFetcher.source.buildFetcher(assets, "images/gem.png");
        assertEquals("images/gem.png", data.assetPath);
        assertSame(assets, data.assetManager);

        // The no-argument kind 28 owns a target, which must be the very pool handed to the
        // ByteFetcher it creates.
        Dispatcher byteFactory = new Dispatcher(28);
        assertSame(byteFactory.target, ((ByteFetcher) byteFactory.createFetcher(new loading.Request())).pool);
    }

    @Test
    public void writeStreamCopiesIntoFileAndReturnsBufferToPool() throws Exception {
        Dispatcher encoder = new Dispatcher(28);
        BufferPool pool = (BufferPool) encoder.target;
        // One 65536-byte buffer is seeded into the pool. The 150000-byte input exceeds two
        // buffers' worth (131072), so the copy must loop. The fixed seed keeps the data
        // reproducible.
        byte[] buffer = new byte[65536];
        pool.put(buffer);
        byte[] data = new byte[150000];
        new java.util.Random(1).nextBytes(data);
        File file = File.createTempFile("stream", ".bin");

        assertTrue(encoder.writeStream(new ByteArrayInputStream(data), file, new encoding.EncodeOptions()));
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
        // Getting the same buffer back proves writeStream returned it to the pool after a
        // successful copy.
        assertSame(buffer, pool.get(65536, byte[].class));

        pool.put(buffer);
        // A path under a regular file cannot be created, so the write fails and returns false.
        // Null options are accepted, and the buffer is still returned to the pool.
        File unwritable = new File(file, "child");
        assertFalse(encoder.writeStream(new ByteArrayInputStream(data), unwritable, null));
        assertSame(buffer, pool.get(65536, byte[].class));
    }

    @Test
    public void setResultTakesOneCompleter() {
        ResultChain chain = new ResultChain();
        Dispatcher resolver = new Dispatcher(10, chain);
        Completer completer = new Completer();
        // The first setResult stores the completer and returns a label naming the chain. A second
        // call throws and leaves the first completer in place.
        assertEquals("FutureChain[" + chain + "]", resolver.setResult(completer));
        assertSame(completer, chain.completer);
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> resolver.setResult(new Completer()));
        assertEquals("The result can only set once!", e.getMessage());
        assertSame(completer, chain.completer);
    }

    @Test
    public void addSubscriberReplacesIdleDoneAndLowerMarkersKeepsPending() {
        // Kind 13 starts at Idle. A Marker replaces Idle. An equal-level Marker(1) does not
        // replace the first one, but Marker(2) does.
        Dispatcher state = new Dispatcher(13);
        assertSame(Idle.INSTANCE, state.getLatest());
        Marker low = new Marker(1);
        state.addSubscriber(low);
        state.addSubscriber(new Marker(1));
        assertSame(low, state.getLatest());
        Marker high = new Marker(2);
        state.addSubscriber(high);
        assertSame(high, state.getLatest());

        Pending pending = new Pending(0);
        // A Pending state is kept even against Marker(9), while a Done state is replaced by a
        // marker.
        Dispatcher held = new Dispatcher(13, Lazies.create(pending));
        held.addSubscriber(new Marker(9));
        assertSame(pending, held.getLatest());

        Dispatcher finished = new Dispatcher(13, Lazies.create(new Done(5)));
        finished.addSubscriber(low);
        assertSame(low, finished.getLatest());

        Node other = new Node(3) {};
        Dispatcher unknown = new Dispatcher(13, Lazies.create(other));
        // A Node of unrecognised type throws and leaves the state unchanged.
        assertThrows(NoWhenBranchMatchedException.class, () -> unknown.addSubscriber(high));
        assertSame(other, unknown.getLatest());
    }

    @Test
    public void locationComponentTrackingUpdatesAndFailure() {
        t_2 component = new t_2();
        Location location = new Location("gps");
        // The single-argument form stores the update's location and sets noAnimation.
        new Dispatcher(component).onLocationUpdate(new Event(location));
        assertSame(location, component.lastLocation);
        assertTrue(component.noAnimation);

        component.a.d.position = "camera";
        // Kind 16 with mode 36 copies the position string across and turns tracking on; mode 34
        // turns tracking off again.
        Dispatcher tracking = new Dispatcher(16, component);
        tracking.setTracking(36);
        assertEquals("camera", component.k.position);
        assertTrue(component.k.tracking);
        tracking.setTracking(34);
        assertFalse(component.k.tracking);

        // A failure is only logged, with a fixed message under the component's tag.
        tracking.onFailure(new IllegalStateException("no fix"));
        assertEquals("Failed to obtain last location update", lastLog("Mbgl-LocationComponent"));
    }

    @Test
    public void connectPutsEncodedDataAfterMethodPathAndSwitchesToGet() {
        Session session = new Session();
        Connection post = new Connection("pkg.Service/Call");
        // Kind 20 with no data prefixes the method path with a slash, keeps POST and stores the
        // session.
        new Dispatcher(20, post).connect(session, null);
        assertEquals("/pkg.Service/Call", post.state.path);
        assertFalse(post.useGet);
        assertSame(session, post.state.session);

        Connection get = new Connection("pkg.Service/Call");
        // With bytes, their encoded form "AQID" follows a '?' after the path and the connection
        // switches to GET.
        new Dispatcher(20, get).connect(session, new byte[] {1, 2, 3});
        assertEquals("/pkg.Service/Call?AQID", get.state.path);
        assertTrue(get.useGet);
    }

    @Test
    public void logMessageRoutesByPriorityFlagsAndMessageCount() {
        // Each sink gets its own tag so lastLog shows which one received a message; the Reporter's
        // own tag plays no part.
        Reporter reporter = new Reporter("unused");
        reporter.verbose = new LogSink("verbose", Log.VERBOSE);
        reporter.debug = new LogSink("debug", Log.DEBUG);
        reporter.info = new LogSink("info", Log.INFO);
        reporter.warning = new LogSink("warning", Log.WARN);
        reporter.warningPlain = new LogSink("warningPlain", Log.WARN);
        reporter.warningAppended = new LogSink("warningAppended", Log.WARN);
        reporter.error = new LogSink("error", Log.ERROR);
        reporter.errorPlain = new LogSink("errorPlain", Log.ERROR);
        reporter.errorAppended = new LogSink("errorAppended", Log.ERROR);
        Dispatcher logger = new Dispatcher(14, new Bridge(new Controller(reporter)));

        // Priority 2 goes to the error family and 5 to the warning family. A true first flag picks
        // the Appended sink. Otherwise a true second flag picks the base sink and false picks
        // Plain. Up to three arguments are joined after "tag: ", but four leave only the tag.
        logger.logMessage(2, "tag", Arrays.asList("a", "b", "c"), false, true);
        assertEquals("tag: a, b, c", lastLog("error"));
        logger.logMessage(2, "tag", Arrays.asList("a", "b", "c", "d"), false, true);
        assertEquals("tag", lastLog("error"));
        logger.logMessage(2, "tag", Arrays.asList("a", "b"), false, false);
        assertEquals("tag: a, b", lastLog("errorPlain"));
        logger.logMessage(2, "tag", Collections.singletonList("a"), true, true);
        assertEquals("tag: a", lastLog("errorAppended"));
        logger.logMessage(5, "w", Collections.emptyList(), true, false);
        logger.logMessage(5, "wp", Collections.emptyList(), false, false);
        logger.logMessage(5, "we", Collections.emptyList(), false, true);
        // Priority 1 goes to verbose, 4 to info and 9 to debug.
        logger.logMessage(1, "v", Collections.emptyList(), false, false);
        logger.logMessage(4, "i", Collections.emptyList(), false, false);
        logger.logMessage(9, "d9", Collections.emptyList(), false, false);
        assertEquals(Arrays.asList("w", "wp", "we", "v", "i", "d9"), Arrays.asList(lastLog("warningAppended"),
                lastLog("warningPlain"), lastLog("warning"), lastLog("verbose"), lastLog("info"), lastLog("debug")));

        Dispatcher unset = new Dispatcher(14, new Bridge(new Controller(null)));
        // A controller with no reporter makes logging throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> unset.logMessage(2, "tag", Collections.emptyList(), false, true));
    }

    @Test
    public void consentPurposesFromCodesInDeclarationOrder() {
        EnumMap<Purpose, Status> initial = new EnumMap<>(Purpose.class);
        Dispatcher consent = new Dispatcher(initial);
        // The string is a leading '1' plus one character per purpose, with '-' for unset. The
        // assertions place AD_STORAGE, then ANALYTICS_STORAGE, then AD_USER_DATA.
        assertEquals("1---", consent.toString());
        consent.setPolicyFromCode(Purpose.ANALYTICS_STORAGE, -30);
        assertEquals("1-1-", consent.toString());
        consent.setStatus(Purpose.AD_STORAGE, Status.MANIFEST);
        consent.setPolicyFromCode(Purpose.AD_USER_DATA, 30);
        assertEquals("1314", consent.toString());
        // The initial map stays empty, so the Dispatcher changes its own map and not the one
        // passed in.
        assertTrue(initial.isEmpty());

        // Codes -20 and 0 both give '2' and -10 gives '3'. Code 7 matches none of these and leaves
        // the purpose unset.
        int[] codes = {-20, 0, -10, 7};
        StringBuilder mapped = new StringBuilder();
        for (int code : codes) {
            consent.setPolicyFromCode(Purpose.AD_STORAGE, code);
            mapped.append(consent.toString().charAt(1));
        }
        assertEquals("223-", mapped.toString());

        // fromCode('2') yields kind 22 whose map sets every purpose to the status shown as '2'.
        // Code 99 leaves every purpose unset.
        Dispatcher fromCode = Dispatcher.fromCode('2');
        assertEquals(22, fromCode.kind);
        assertEquals("1222", new Dispatcher((EnumMap) fromCode.target).toString());
        assertEquals("1---", new Dispatcher((EnumMap) Dispatcher.fromCode(99).target).toString());
    }
}
