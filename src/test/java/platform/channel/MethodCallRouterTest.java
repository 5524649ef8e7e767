/*
 * Exercises MethodCallRouter, whose integer kind or constructor shape picks the role it plays, one
 * role per test under Robolectric. Most tests wrap a delegate in ChannelBinding, HandlerSlot or
 * nothing, then send method calls through the call helper and compare the encoded replies. Success
 * is a one-element list, failure is a list starting with "error", and an unhandled call is null or
 * the "no reply" marker. The remaining tests call role methods directly and check what the
 * delegate recorded, or which object the router chose as its delegate.
 */
package platform.channel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import analytics.*;
import android.content.*;
import android.net.*;
import android.view.*;
import android.view.inputmethod.*;
import androidx.camera.camera2.compat.quirk.*;
import androidx.camera.core.internal.compat.quirk.*;
import channels.*;
import config.*;
import connectivity.*;
import core.*;
import devicequirks.*;
import errors.*;
import futures.*;
import holders.*;
import io.flutter.plugin.editing.*;
import java.util.*;
import java.util.concurrent.*;
import lifecycle.*;
import localization.*;
import messaging.*;
import org.chromium.support_lib_boundary.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import playservices.*;
import plugins.*;
import processtext.*;
import quirkset.*;
import services.*;
import state.*;
import support.*;
import views.*;

@RunWith(RobolectricTestRunner.class)
public class MethodCallRouterTest {
    /**
     * Robolectric's application context, used for system services, views and string resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Sends a method call on a channel the handler is bound to, as the engine joins it; returns the reply. */
    private static Object call(CallHandler handler, String method, Object arguments) {
        // A fresh engine per call means no channel handler from an earlier call can answer this
        // one.
        jb.d_2 engine = new jb.d_2();
        new ea.x_2(engine, "test", StandardFormat.INSTANCE, null, 27).U(new ChannelBinding(handler));
        // The slot starts as "no reply" so a handler that never answers differs from one answering
        // null; it is read straight after send, so only a synchronous reply is seen.
        Object[] reply = {"no reply"};
        engine.dart.send("test", new tb.m_2(method, arguments), r -> reply[0] = r);
        return reply[0];
    }

    /**
     * Builds a map from alternating key and value arguments; keys are cast to String, and an odd
     * count throws ArrayIndexOutOfBoundsException on the last key's missing value.
     */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void mouseCursorSetsTheSystemIconOfTheEngineView() {
        EngineView view = new EngineView(context);
        ChannelBinding binding = new ChannelBinding(null);
        binding.target = view;
        // The kind-5 router reaches the view through two layers: a HandlerSlot around a kind-0
        // router around a binding whose target is the view.
        MethodCallRouter cursor = new MethodCallRouter(5, new HandlerSlot(new MethodCallRouter(0, binding)));
        assertEquals(List.of(true), call(cursor, "activateSystemCursor", map("kind", "text")));
        assertEquals(1008, view.getPointerIcon().getType());
        // An unknown kind is not an error: the view still gets an icon, of a different type than
        // for text.
        call(cursor, "activateSystemCursor", map("kind", "unknown"));
        assertEquals(1000, view.getPointerIcon().getType());
        // Other methods, and a slot holding no handler, get no reply at all, so the marker
        // survives.
        assertEquals("no reply", call(cursor, "other", null));
        assertEquals("no reply", call(new MethodCallRouter(5, new HandlerSlot(null)), "activateSystemCursor", map()));
    }

    /**
     * Records each platform-view command as a string so order and arguments can be compared.
     * resize answers through its adapter, and clearFocus always throws to drive the error path.
     * textureId and hybridOnly let the test steer create.
     */
    static class Views implements PlatformViewCommands {
        boolean hybridOnly;
        long textureId = 7;
        final List<Object> calls = new ArrayList<>();
        public boolean usesHybridOnly() { return hybridOnly; }
        public void createForHybridOnlyMode(PlatformViewArgs a) { calls.add("hybridOnly " + a.id + " " + a.displayMode); }
        public void createHybridView(PlatformViewArgs a) { calls.add("hybrid " + a.displayMode + " " + a.width); }
        public long createTextureView(PlatformViewArgs a) { calls.add("texture " + a.displayMode + " " + a.width + " " + a.top); return textureId; }
        public void offset(int id, double top, double left) { calls.add("offset " + id + " " + top + " " + left); }
        public void resize(Size s, ResultAdapter done) { done.complete(s.width + "x" + s.height); }
        public void clearFocus(int id) { throw new IllegalStateException("no view " + id); }
        public void synchronizeToNativeViewHierarchy(boolean yes) { calls.add("sync " + yes); }
        public void onTouch(Touch t) { calls.add("touch " + t.viewId + " " + t.xPrecision + " " + t.motionEventId); }
        public void setDirection(int id, int direction) { calls.add("direction " + id + " " + direction); }
        public void dispose(int id) { calls.add("dispose " + id); }
    }

    @Test
    public void platformViewsChannelDrivesTheCommands() {
        Views views = new Views();
        MethodCallRouter router = new MethodCallRouter(6, new ChannelBinding(views));
        Map<String, Object> texture = map("id", 3, "viewType", "ar", "width", 10.0, "height", 20.0, "direction", 0, "top", 5.0);
        // With no hybrid key the router takes the texture path and replies with the texture id, 7,
        // as a long.
        assertEquals(List.of(7L), call(router, "create", texture));
        texture.put("hybridFallback", true);
        views.textureId = -2;
        // With hybridFallback set and a texture id of -2, the mode becomes
        // TEXTURE_WITH_HYBRID_FALLBACK and the reply is [null] instead of the id.
        assertEquals(Collections.singletonList(null), call(router, "create", texture));
        texture.remove("hybridFallback");
        // Without the flag, the id -2 makes the call fail, yet createTextureView has already run
        // and records the third entry.
        assertThrows(AssertionError.class, () -> call(router, "create", texture));
        // With hybrid true and hybridOnly false, a hybrid view is created in HYBRID_ONLY mode; no
        // width was given, so it records 0.0.
        call(router, "create", map("id", 4, "viewType", "ar", "direction", 0, "hybrid", true));
        views.hybridOnly = true;
        // Once usesHybridOnly is true, the same request goes to createForHybridOnlyMode with
        // displayMode null.
        call(router, "create", map("id", 5, "viewType", "ar", "direction", 0, "hybrid", true));
        assertEquals(Arrays.asList("texture TEXTURE_WITH_VIRTUAL_FALLBACK 10.0 5.0", "texture TEXTURE_WITH_HYBRID_FALLBACK 10.0 5.0",
                "texture TEXTURE_WITH_VIRTUAL_FALLBACK 10.0 5.0", "hybrid HYBRID_ONLY 0.0", "hybridOnly 5 null"), views.calls);
        views.calls.clear();
        call(router, "offset", map("id", 3, "top", 1.0, "left", 2.0));
        assertEquals(List.of("4.0x5.0"), call(router, "resize", map("id", 3, "width", 4.0, "height", 5.0)));
        // The exception from clearFocus becomes an error reply instead of escaping the router.
        assertEquals("error", ((List<?>) call(router, "clearFocus", 3)).get(0));
        call(router, "synchronizeToNativeViewHierarchy", true);
        // The touch is a positional list of sixteen values; the recorded line shows element 0
        // becomes the view id, element 9 (1.5) xPrecision and element 15 (9) motionEventId.
        call(router, "touch", Arrays.asList(3, 1, 2L, 0, 1, null, null, 0, 0, 1.5, 1.0, 0, 0, 0, 0, 9));
        call(router, "setDirection", map("id", 3, "direction", 1));
        call(router, "dispose", map("id", 3));
        assertEquals(Arrays.asList("offset 3 1.0 2.0", "sync true", "touch 3 1.5 9", "direction 3 1", "dispose 3"), views.calls);
        // Here an unknown method replies null, unlike the cursor router, which never replies.
        assertNull(call(router, "unknown", null));
    }

    @Test
    public void processTextScribeAndSpellCheckReachTheirHandlers() {
        TextProcessor processor = new TextProcessor() {
            public void processTextAction(String id, String label, boolean readOnly, plugins.PendingResult r) { r.success(id + label + readOnly); }
            public Object queryTextActions() { return map("a", "Translate"); }
        };
        MethodCallRouter text = new MethodCallRouter(7, new ChannelBinding(processor));
        assertEquals(List.of(map("a", "Translate")), call(text, "ProcessText.queryTextActions", null));
        // The arguments are read by position as id, label and readOnly, and the result joins them
        // as aTranslatetrue.
        assertEquals(List.of("aTranslatetrue"), call(text, "ProcessText.processTextAction", new ArrayList<>(Arrays.asList("a", "Translate", true))));

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        MethodCallRouter scribe = new MethodCallRouter(8, new HandlerSlot(new Holder(imm, new View(context))));
        // Both availability queries answer with whatever the input method manager reports, so the
        // expected value is read from it rather than fixed.
        assertEquals(List.of(imm.isStylusHandwritingAvailable()), call(scribe, "Scribe.isFeatureAvailable", null));
        assertEquals(List.of(imm.isStylusHandwritingAvailable()), call(scribe, "Scribe.isStylusHandwritingAvailable", null));
        assertEquals(Collections.singletonList(null), call(scribe, "Scribe.startStylusHandwriting", null));

        MethodCallRouter spell = new MethodCallRouter(10, new HandlerSlot(new SpellCheckPlugin(null)));
        // With no spell checker, initiating a check fails with this message and null details.
        assertEquals(Arrays.asList("error", "No spell checker is available.", null),
                call(spell, "SpellCheck.initiateSpellCheck", new ArrayList<>(Arrays.asList("en", "helo"))));
        assertNull(call(spell, "other", null));
    }

    @Test
    public void sensitiveContentMapsLevelsAndReportsUnknownIndex() {
        // Starts at -1 so the test can see whether applySensitivity ran at all.
        int[] applied = {-1};
        SensitivityController controller = new SensitivityController() {
            public int currentSensitivity() { return 7; }
            public void applySensitivity(int level) { applied[0] = level; }
        };
        MethodCallRouter router = new MethodCallRouter(9, new HandlerSlot(controller));
        // The controller's level 7 is reported as index 3, so the value is translated, not passed
        // through.
        assertEquals(List.of(3), call(router, "SensitiveContent.getContentSensitivity", null));
        assertEquals(Collections.singletonList(null), call(router, "SensitiveContent.setContentSensitivity", 2));
        assertEquals(2, applied[0]);
        assertEquals(Arrays.asList("error", "contentSensitivityIndex 5 not known to the SensitiveContentChannel.", null),
                call(router, "SensitiveContent.setContentSensitivity", 5));
        assertEquals(2, applied[0]);
        assertEquals(List.of(true), call(router, "SensitiveContent.isSupported", null));
    }

    @Test
    public void connectivityCheckDescribesTheActiveNetwork() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The shadow gives the active network Wi-Fi transport, which check reports as the list
        // [wifi] inside the reply list.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        MethodCallRouter router = new MethodCallRouter(0, new ConnectivityChecker(cm));
        assertEquals(List.of(List.of("wifi")), call(router, "check", null));
        assertNull(call(router, "listen", null));
    }

    @Test
    public void setTagsKeepsOnlyValidNamesUpToFifty() {
        AnalyticsRegistry registry = new AnalyticsRegistry();
        InAppListenerEntry entry = new InAppListenerEntry();
        entry.eventNames.add("old");
        registry.listeners.put("fiam", entry);
        MethodCallRouter router = new MethodCallRouter(0, registry);
        // An empty set leaves the existing names untouched rather than clearing them.
        router.setTags(Collections.emptySet());
        assertEquals(Collections.singleton("old"), entry.eventNames);
        // A non-empty set replaces "old". Of these six, only a_b1 passes: names starting with a
        // digit or underscore, containing a hyphen, or empty are dropped, and app_launch is stored
        // as app_open.
        router.setTags(new LinkedHashSet<>(Arrays.asList("a_b1", "1ab", "a-b", "_x", "", "app_launch")));
        assertEquals(new LinkedHashSet<>(Arrays.asList("a_b1", "app_open")), entry.eventNames);
        LinkedHashSet<String> many = new LinkedHashSet<>();
        for (int i = 0; i < 60; i++) {
            many.add("t" + i);
        }
        // Sixty valid names are cut to fifty.
        router.setTags(many);
        assertEquals(50, entry.eventNames.size());
    }

    @Test
    public void stringResourcesAndFeatureProviders() {
        MethodCallRouter router = new MethodCallRouter(0, new LocaleResources(context));
        assertEquals("AR View", router.getStringResource("app_name", null));
        // The fr_FR locale resolves to the same text here, and an unknown name gives null rather
        // than throwing.
        assertEquals("AR View", router.getStringResource("app_name", "fr_FR"));
        assertNull(router.getStringResource("no_such_string", null));

        // This host has no signed Play services package: a status code, not a manifest exception.
        assertNotEquals(0, AvailabilityChecker.INSTANCE.checkAvailability(context, ServiceVersions.REQUIRED_VERSION));
        // A ProviderConfig delegate yields a provider of mode 1, while a null delegate yields mode
        // 0 bound to the application context.
        Holder checked = new MethodCallRouter(0, new ProviderConfig(0)).createFeatureProvider(context);
        assertEquals(1, ((ContextProvider) checked.secondary).mode);
        Holder plain = new MethodCallRouter(0, (Object) null).createFeatureProvider(context);
        assertEquals(0, ((ContextProvider) plain.secondary).mode);
        assertSame(context.getApplicationContext(), ((ContextProvider) plain.secondary).context);
    }

    @Test
    public void completionSortStateAndSettingsRoles() throws Exception {
        ResultSink sink = new ResultSink();
        // A CanceledOperationException completes the sink with null rather than failing it; any
        // other throwable fails it, so get throws ExecutionException.
        new MethodCallRouter(23, sink).onFailure(new CanceledOperationException("stop"));
        assertNull(sink.get());
        ResultSink failed = new ResultSink();
        new MethodCallRouter(23, failed).onFailure(new IllegalStateException("bad"));
        assertThrows(ExecutionException.class, failed::get);
        ResultSink completed = new ResultSink();
        // Kind 1's complete ignores its argument and completes with null.
        new MethodCallRouter(1, completed).complete("ignored");
        assertNull(completed.get());

        List<Object> list = new ArrayList<>(Arrays.asList(3, 1, 2));
        sorting.SortComparator descending = (a, b) -> ((Integer) b).compareTo((Integer) a);
        // apply sorts the given list in place and returns that same list: with the descending
        // comparator, 3,1,2 becomes 3,2,1.
        assertSame(list, new MethodCallRouter(0, descending).apply(list));
        assertEquals(Arrays.asList(3, 2, 1), list);

        MethodCallRouter creation = new MethodCallRouter(new lifecycle.CreationOwner() { });
        creation.markCreated();
        assertEquals(CreationState.CREATED, ((AtomicState) creation.delegate).state);
        ((AtomicState) creation.delegate).state = CreationState.CREATING;
        // With the state forced back to CREATING, markCreated throws NullPointerException instead
        // of moving to CREATED.
        assertThrows(NullPointerException.class, creation::markCreated);

        List<Object> settings = new ArrayList<>();
        // The proxy records each settings call as its method name and first argument, so the test
        // sees which interface methods the router calls.
        WebSettingsBoundaryInterface web = (WebSettingsBoundaryInterface) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {WebSettingsBoundaryInterface.class},
                (proxy, method, args) -> settings.add(method.getName() + " " + args[0]));
        new MethodCallRouter(0, web).setPaymentEnabled(true);
        new MethodCallRouter(0, web).setWebauthnSupport(2);
        // setPaymentEnabled lands on setPaymentRequestEnabled, and setWebauthnSupport passes 2
        // through unchanged.
        assertEquals(Arrays.asList("setPaymentRequestEnabled true", "setWebauthnSupport 2"), settings);
    }

    @Test
    public void quirkAndChannelConstructors() {
        ExtraCroppingQuirk cropping = new ExtraCroppingQuirk();
        // DeviceQuirkRegistry.quirks is static, so this set is seen by every later lookup in the
        // JVM.
        DeviceQuirkRegistry.quirks = new QuirkSet(Arrays.asList(cropping));
        assertSame(cropping, new MethodCallRouter(1).delegate);
        // Kind 1 finds ExtraCroppingQuirk in the registry, and kind 3 finds nothing there, so its
        // delegate is null.
        assertNull(new MethodCallRouter(3).delegate);
        IncorrectJpegMetadataQuirk jpeg = new IncorrectJpegMetadataQuirk();
        // Given a QuirkSet directly, the router picks IncorrectJpegMetadataQuirk and skips the
        // SmallDisplaySizeQuirk listed before it.
        assertSame(jpeg, new MethodCallRouter(new QuirkSet(Arrays.asList(new SmallDisplaySizeQuirk(), jpeg))).delegate);

        jb.d_2 engine = new jb.d_2();
        Object[] got = new Object[1];
        engine.dart.setMessageHandler("flutter/system", (message, reply) -> got[0] = message);
        ((ea.x_2) new MethodCallRouter(engine).delegate).N(map("type", "memoryPressure"), null);
        // Built from the engine, the delegate sends on flutter/system, and a map arrives there
        // encoded as JSON text.
        assertEquals("{\"type\":\"memoryPressure\"}", got[0]);

        new MethodCallRouter((tb.f_2) engine);
        Object[] reply = new Object[1];
        engine.dart.send("flutter/keyboard", new tb.m_2("check", null), r -> reply[0] = r);
        // Building the router from the engine as tb.f_2 leaves a flutter/keyboard handler in
        // place, and it answers the method check with an error reply.
        assertEquals("error", ((List<?>) reply[0]).get(0));
    }
}
