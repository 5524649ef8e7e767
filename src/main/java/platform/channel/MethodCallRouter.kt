/*
 * Routes platform-channel method calls, plus several unrelated callbacks, through one class whose
 * behaviour is set by the integer kind fixed at construction. The untyped delegate field holds the
 * collaborator each kind works with, and every method casts it to the type it expects, so a method
 * called on an instance built with a different delegate type fails with a ClassCastException.
 * onMethodCall branches on kind: 5 sets mouse cursors through another router's setCursor, 6 drives
 * platform views, 7 text processing, 8 stylus handwriting, 9 content sensitivity, 10 spell check,
 * and any other kind answers a connectivity "check". Replies go through PendingResult as success,
 * error or notImplemented, and when the handler behind the delegate is null nothing is sent at
 * all.
 */
package platform.channel

import analytics.AnalyticsRegistry
import analytics.TagReceiver
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log
import android.view.PointerIcon
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import channels.CallHandler
import channels.JsonMessageFormat
import channels.StandardFormat
import channels.WindowHelper
import checks.Failures
import completion.CompletionHelper
import config.ContextProvider
import config.ProviderConfig
import connectivity.ConnectivityChecker
import core.SensitivityController
import core.StateFactory
import coroutines.ResumeHandle
import cursor.PointerIconTarget
import devicequirks.DeviceQuirkRegistry
import ea.x_2
import errors.CanceledOperationException
import eventnames.EventNameMapper
import flows.DataStream
import functions.Transform
import futures.ResultSink
import holders.Holder
import io.flutter.plugin.editing.SpellCheckPlugin
import kb.b_2
import lambdas.Transformation
import lifecycle.CreationOwner
import lifecycle.CreationState
import listeners.CompletionListener
import localization.LocaleResources
import messaging.InAppListenerEntry
import playservices.AvailabilityChecker
import playservices.ServiceVersions
import plugins.ChannelBinding
import plugins.DisplayMode
import plugins.PendingResult
import plugins.PlatformViewArgs
import plugins.PlatformViewCommands
import plugins.Size
import plugins.Touch
import processtext.TextProcessor
import quirkset.QuirkSet
import services.HandlerSlot
import sorting.SortComparator
import sources.SourceComponent
import state.AtomicState
import store.PreferenceStore
import strings.StringJoin
import support.KeyedMap
import support.ResultAdapter
import tb.f_2
import transforms.DelegatingTransform
import views.EngineView
import wrappers.ComponentWrapper
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface

open class MethodCallRouter : PreferenceStore, CallHandler, TagReceiver, Transform, CompletionListener {
    /**
     * Selects the branch taken in complete, onFailure and onMethodCall, and records which
     * constructor built the instance (for example 2, 4, 11, 16 and 22 are set by the typed
     * constructors).
     */
    @JvmField
    val kind: Int

    /**
     * Collaborator for the current kind; it stays null for the (kind, marker) and f_2
     * constructors, so only methods that never read it are usable on those instances.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Kind 1 stores the ExtraCroppingQuirk from the device quirk registry; every other kind stores
     * SmallDisplaySizeQuirk instead, and either lookup can yield null when the device lacks that
     * quirk.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> this.delegate = DeviceQuirkRegistry.getQuirks().get(ExtraCroppingQuirk::class.java)
            else -> this.delegate = DeviceQuirkRegistry.getQuirks().get(SmallDisplaySizeQuirk::class.java)
        }
    }

    /**
     * The marker argument is never read; it only gives this constructor a distinct signature,
     * leaving delegate null.
     */
    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }

    /**
     * Fixes kind 11 and keeps the x_2 value built for the "flutter/system" name with the JSON
     * message format as the delegate.
     */
    constructor(messenger: b_2) {
        this.kind = 11
        this.delegate = x_2(messenger, "flutter/system", JsonMessageFormat.INSTANCE, null, 26)
    }

    /**
     * General form for kinds whose collaborator is built elsewhere, such as the HandlerSlot,
     * ChannelBinding and ResultSink delegates read by onMethodCall, complete and onFailure.
     */
    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Kind 2 keeps the IncorrectJpegMetadataQuirk taken from the supplied quirk set rather than
     * from the global device registry.
     */
    constructor(quirks: QuirkSet) {
        this.kind = 2
        this.delegate = quirks.get(IncorrectJpegMetadataQuirk::class.java)
    }

    /**
     * The ChannelBinding wraps this router and is handed to U on the x_2 value for
     * "flutter/keyboard"; neither is stored, so delegate stays null for kind 4.
     */
    constructor(binaryMessenger: f_2) {
        this.kind = 4
        val binding = ChannelBinding(this)
        x_2(binaryMessenger, "flutter/keyboard", StandardFormat.INSTANCE, null, 27).U(binding)
    }

    /**
     * The owner argument is not read; the delegate starts as a state object in PENDING, which
     * markCreated later swaps with AtomicState.STATE_UPDATER.
     */
    constructor(owner: CreationOwner) {
        this.kind = 22
        this.delegate = StateFactory.create(CreationState.PENDING)
    }

    /**
     * Kind 16 wraps the source component so later casts of delegate see a ComponentWrapper.
     */
    constructor(component: SourceComponent) {
        this.kind = 16
        this.delegate = ComponentWrapper(component)
    }

    /**
     * Both branches deliver null to the ResultSink held in delegate, so the completed value itself
     * is never forwarded.
     */
    override fun complete(value: Any?) {
        when (kind) {
            23 -> {
                CompletionHelper.deliver(null, delegate as ResultSink?)
            }

            else -> {
                CompletionHelper.deliver(null, delegate as ResultSink?)
            }
        }
    }

    /**
     * Sorts the incoming list in place with the SortComparator held in delegate and returns the
     * same list object; a non-mutable or non-list input fails at the cast.
     */
    override fun apply(input: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val result = input as MutableList<Any?>
        @Suppress("UNCHECKED_CAST")
        Collections.sort(result, delegate as SortComparator as Comparator<Any?>)
        return result
    }

    override fun invokeWith(transform: Transformation?, continuation: ResumeHandle?): Any? {
        // Wraps the transform in a DelegatingTransform and forwards it, with the same
        // continuation, to the PreferenceStore held in delegate, returning whatever that call
        // returns.
        return (delegate as PreferenceStore).invokeWith(DelegatingTransform(transform, null, 0), continuation)
    }

    /**
     * Rebuilds the event-name set of the "fiam" listener from the given tags, keeping at most 50
     * valid, possibly renamed names.
     */
    override fun setTags(tags: MutableSet<*>?) {
        val handler = delegate as AnalyticsRegistry
        val attributes = handler.listeners
        // The early return happens before clear, so a missing "fiam" entry, a null entry, or null
        // or empty tags leave the previously accepted names untouched.
        if (!attributes.containsKey("fiam") || attributes["fiam"] == null || tags == null || tags.isEmpty()) {
            return
        }
        val acceptedTags = (attributes["fiam"] as InAppListenerEntry).eventNames
        // The old names are dropped only once the input is known to be usable, then refilled from
        // filteredTags at the end.
        acceptedTags.clear()
        val filteredTags: MutableSet<String> = HashSet()
        for (tag in tags) {
            // The limit is checked before each add and counts distinct accepted names, so
            // duplicates do not use up the 50 slots and rejected tags never count.
            if (filteredTags.size >= 50) {
                break
            }
            // Null and empty tags are skipped rather than treated as errors.
            var value = tag as String?
            if (value == null || value.isEmpty()) {
                continue
            }
            // Code points are used instead of chars so letters outside the basic plane, stored as
            // surrogate pairs, are judged as one character.
            var keyFirstChar = value.codePointAt(0)
            if (!Character.isLetter(keyFirstChar)) {
                // This first pass lets a name start with an underscore, for example "_open"
                // reaches the loop, while "1open" or "-open" are skipped here.
                if (keyFirstChar != '_'.code) {
                    continue
                }
                keyFirstChar = '_'.code
            }
            var hasInvalidChar = false
            var keyOffset = Character.charCount(keyFirstChar)
            // Every later code point must be a letter, a digit or an underscore; "open-now" sets
            // hasInvalidChar at the hyphen and is skipped.
            while (keyOffset < value.length) {
                val keyCodePoint = value.codePointAt(keyOffset)
                if (keyCodePoint != '_'.code && !Character.isLetterOrDigit(keyCodePoint)) {
                    hasInvalidChar = true
                    break
                }
                keyOffset += Character.charCount(keyCodePoint)
            }
            if (hasInvalidChar) {
                continue
            }
            // The second pass demands a leading letter, so a name like "_open" that passed the
            // first pass is rejected here; only names starting with a letter survive.
            if (value.isEmpty() || !Character.isLetter(value.codePointAt(0))) {
                continue
            }
            hasInvalidChar = false
            keyOffset = Character.charCount(value.codePointAt(0))
            // Repeats the letter, digit or underscore scan from just past the first code point for
            // names that reached this point.
            while (keyOffset < value.length) {
                val codePoint = value.codePointAt(keyOffset)
                if (codePoint != '_'.code && !Character.isLetterOrDigit(codePoint)) {
                    hasInvalidChar = true
                    break
                }
                keyOffset += Character.charCount(codePoint)
            }
            if (hasInvalidChar) {
                continue
            }
            // Known event names are replaced by their mapped form.
            val mapped = EventNameMapper.mapName(value, EventNameMapper.SOURCE_NAMES, EventNameMapper.TARGET_NAMES)
            // When the mapper returns null the name is kept as written, so unknown names pass
            // through unchanged.
            if (mapped != null) {
                value = mapped
            }
            // Adding to a HashSet collapses repeated names, including two inputs that map to the
            // same target.
            filteredTags.add(value)
        }
        // Order is not preserved, since filteredTags is a HashSet.
        acceptedTags.addAll(filteredTags)
    }

    /**
     * Resolves a cursor name to a PointerIcon system type id and applies it to the view behind the
     * ChannelBinding target, which must be both a PointerIconTarget and an EngineView.
     */
    fun setCursor(kind: String?) {
        val target = (delegate as ChannelBinding).target as PointerIconTarget
        // Type id used both as the "basic" entry and as the fallback for any name missing from the
        // table.
        val basic = 1000
        // The name-to-id table is built on first use and cached in the static
        // ChannelBinding.cursorIds, so later calls from any router reuse it.
        if (ChannelBinding.cursorIds == null) {
            val map = KeyedMap(9)

            map["alias"] = 1010
            // Several names share one id, for example "allScroll" and "move" both map to 1013, and
            // "resizeLeft", "resizeRight", "resizeLeftRight" and "resizeColumn" all map to 1014.
            map["allScroll"] = 1013
            map["basic"] = basic
            map["cell"] = 1006
            map["click"] = 1002
            map["contextMenu"] = 1001
            map["copy"] = 1011
            map["forbidden"] = 1012
            map["grab"] = 1020
            map["grabbing"] = 1021
            map["help"] = 1003
            map["move"] = 1013
            // "none" maps to 0, which is passed to getSystemIcon like any other type id.
            map["none"] = 0
            map["noDrop"] = 1012
            map["precise"] = 1007
            map["text"] = 1008
            map["resizeColumn"] = 1014
            map["resizeDown"] = 1015
            map["resizeDownLeft"] = 1016
            map["resizeDownRight"] = 1017
            map["resizeLeft"] = 1014
            map["resizeLeftRight"] = 1014
            map["resizeRight"] = 1014
            map["resizeRow"] = 1015
            map["resizeUp"] = 1015
            map["resizeUpDown"] = 1015
            map["resizeUpLeft"] = 1017
            map["resizeUpRight"] = 1016
            map["resizeUpLeftDownRight"] = 1017
            map["resizeUpRightDownLeft"] = 1016
            map["verticalText"] = 1009
            map["wait"] = 1004
            map["zoomIn"] = 1018
            map["zoomOut"] = 1019

            ChannelBinding.cursorIds = map
        }
        // An unknown or null kind falls back to basic; for example "grab" yields 1020 while
        // "pointer" yields 1000.
        val cursorId = ChannelBinding.cursorIds.getOrDefault(kind, basic) as Int
        // The view's own context is used to load the system icon before it is set on the target.
        target.setPointerIcon(PointerIcon.getSystemIcon((target as EngineView).context, cursorId))
    }

    /**
     * Kind 23 turns a CanceledOperationException into a normal null delivery; any other error, and
     * every error on other kinds, is passed to CompletionHelper.fail with the delegate sink.
     */
    override fun onFailure(e: Throwable) {
        when (kind) {
            23 -> {
                val sink = delegate as ResultSink?
                if (e is CanceledOperationException) CompletionHelper.deliver(null, sink) else CompletionHelper.fail(sink, e)
            }

            else -> CompletionHelper.fail(delegate as ResultSink?, e)
        }
    }

    suspend fun awaitState() {
        throw NullPointerException()
    }

    /**
     * Builds the Holder for code 8, choosing its content from the ProviderConfig delegate and, in
     * mode 0, from a services availability check.
     */
    fun createFeatureProvider(context: Context): Holder {
        val config = delegate as ProviderConfig?
        return if (config != null && config.mode == 0) {
            val available = try {
                // A result code of 0 counts as available; any other code, and any exception thrown
                // by the check, makes available false.
                AvailabilityChecker.INSTANCE.checkAvailability(context, ServiceVersions.REQUIRED_VERSION) == 0
            } catch (e: Exception) {
                false
            }
            // When available, a HandlerSlot over the given context is used; otherwise a
            // ContextProvider built with 1.
            Holder(8, if (available) HandlerSlot(context) else ContextProvider(context, 1))
        } else {
            // This branch uses the application context rather than the passed context, with 0 as
            // the second ContextProvider argument.
            Holder(8, ContextProvider(context.applicationContext, 0))
        }
    }

    /**
     * Forwards to the PreferenceStore held in delegate.
     */
    override fun getData(): DataStream? {
        val store = delegate as PreferenceStore
        return store.getData()
    }

    /**
     * Looks up a string resource by name, optionally in another locale, returning null when no
     * resource with that name exists.
     */
    fun getStringResource(name: String?, type: String?): String? {
        val context: Context
        val localeResources = delegate as LocaleResources
        val baseContext = localeResources.context
        // A non-null type is parsed as a locale and applied to a copy of the base configuration,
        // so the base context's own resources keep their locale.
        if (type != null) {
            val locale = LocaleResources.parseLocale(type)
            val configuration = Configuration(baseContext.resources.configuration)
            configuration.setLocale(locale)
            val localizedContext = baseContext.createConfigurationContext(configuration)
            context = localizedContext
        } else {
            context = baseContext
        }
        // The package name always comes from the base context, so the lookup targets the app's own
        // resources even in the localized context.
        val pkgName = baseContext.packageName
        val id = context.resources.getIdentifier(name, "string", pkgName)
        // getIdentifier returns 0 for an unknown name, and then null is returned instead of
        // calling getString.
        if (id != 0) {
            val text = context.resources.getString(id)
            return text
        }
        return null
    }

    fun markCreated() {
        val state = delegate as AtomicState
        // A creation that is still in progress cannot be marked as created.
        if (AtomicState.STATE_UPDATER.getAndSet(state, CreationState.CREATED) == CreationState.CREATING) {
            throw NullPointerException()
        }
    }

    /**
     * Passes the flag straight to the WebSettingsBoundaryInterface held in delegate.
     */
    fun setPaymentEnabled(enabled: Boolean) {
        (delegate as WebSettingsBoundaryInterface).setPaymentRequestEnabled(enabled)
    }

    /**
     * Passes the support value straight to the WebSettingsBoundaryInterface held in delegate.
     */
    fun setWebauthnSupport(support: Int) {
        (delegate as WebSettingsBoundaryInterface).setWebauthnSupport(support)
    }

    /**
     * Dispatches one platform call by kind; only the exceptions each branch catches become error
     * replies, and anything else, such as a failed cast or a missing argument, propagates to the
     * caller.
     */
    override fun onMethodCall(call: WindowHelper, result: PendingResult) {
        when (kind) {
            5 -> {
                val slot = delegate as HandlerSlot
                // With a null handler, or a method name other than "activateSystemCursor", no
                // reply is sent.
                if ((slot.handler as MethodCallRouter?) != null) {
                    val name = call.method
                    try {
                        if (name == "activateSystemCursor") {
                            val cursorKind: String?
                            cursorKind = (call.arguments as HashMap<*, *>)["kind"] as String?
                            try {
                                (slot.handler as MethodCallRouter).setCursor(cursorKind)
                            } catch (e: Exception) {
                                // A failure inside setCursor is reported with its own message and
                                // returns early, so success(true) is sent only after the cursor
                                // was set.
                                result.error(
                                    "error",
                                    "Error when setting cursors: " + e.message,
                                    null
                                )
                                return
                            }
                            result.success(true)
                        }
                    } catch (e: Exception) {
                        // Catches failures outside setCursor, such as arguments that are not a
                        // HashMap.
                        result.error("error", "Unhandled error: " + e.message, null)
                    }
                }
            }

            6 -> {
                val binding = delegate as ChannelBinding
                // A null PlatformViewCommands handler means no reply at all, not notImplemented.
                val commands = binding.handler as PlatformViewCommands?
                if (commands != null) {
                    when (call.method) {
                        "create" -> {
                            // Absent "hybrid" and "params" keys leave false and null; params is
                            // wrapped without copying the byte array.
                            var hybrid = false
                            @Suppress("UNCHECKED_CAST")
                            val args = call.arguments as Map<String?, Any?>?
                            if (args!!.containsKey("hybrid")) {
                                hybrid = args["hybrid"] as Boolean
                            }
                            var params: ByteBuffer? = null
                            if (args.containsKey("params")) {
                                params = ByteBuffer.wrap(args["params"] as ByteArray?)
                            }
                            try {
                                var id: Long
                                // Three creation paths: hybrid-only handlers get zero geometry and
                                // no display mode, an explicit hybrid request gets HYBRID_ONLY,
                                // and everything else goes through a texture view with a fallback
                                // mode.
                                if ((binding.handler as PlatformViewCommands).usesHybridOnly()) {
                                    val arguments = PlatformViewArgs(
                                        args["id"] as Int,
                                        args["viewType"] as String?,
                                        0.0,
                                        0.0,
                                        0.0,
                                        0.0,
                                        args["direction"] as Int,
                                        null,
                                        params
                                    )
                                    (binding.handler as PlatformViewCommands).createForHybridOnlyMode(arguments)
                                    // Hybrid-only creation replies with null, not a view id.
                                    result.success(null)
                                } else if (hybrid) {
                                    val arguments = PlatformViewArgs(
                                        args["id"] as Int,
                                        args["viewType"] as String?,
                                        0.0,
                                        0.0,
                                        0.0,
                                        0.0,
                                        args["direction"] as Int,
                                        DisplayMode.HYBRID_ONLY,
                                        params
                                    )
                                    (binding.handler as PlatformViewCommands).createHybridView(arguments)
                                    result.success(null)
                                } else {
                                    // Only the texture path reads hybridFallback, top and left;
                                    // missing top or left default to 0.0, while width, height, id
                                    // and direction must be present.
                                    var hybridFallback = false
                                    if (args.containsKey("hybridFallback")) {
                                        hybridFallback = args["hybridFallback"] as Boolean
                                    }
                                    var top = 0.0
                                    var left = 0.0
                                    if (args.containsKey("top")) {
                                        top = args["top"] as Double
                                    }
                                    if (args.containsKey("left")) {
                                        left = args["left"] as Double
                                    }
                                    val arguments = PlatformViewArgs(
                                        args["id"] as Int,
                                        args["viewType"] as String?,
                                        top,
                                        left,
                                        args["width"] as Double,
                                        args["height"] as Double,
                                        args["direction"] as Int,
                                        if (hybridFallback)
                                            DisplayMode.TEXTURE_WITH_HYBRID_FALLBACK
                                        else
                                            DisplayMode.TEXTURE_WITH_VIRTUAL_FALLBACK,
                                        params
                                    )
                                    // The returned id is sent back to Dart unless it is the
                                    // fallback marker.
                                    id = (binding.handler as PlatformViewCommands).createTextureView(arguments)
                                    // -2 signals that the view fell back to hybrid mode.
                                    if (id == -2L) {
                                        // Falling back without having asked for hybridFallback is
                                        // treated as a contract failure; the AssertionError is not
                                        // caught by the IllegalStateException handler below.
                                        if (!hybridFallback) {
                                            throw AssertionError("Platform view attempted to fall back to hybrid mode when not requested.")
                                        }
                                        result.success(null)
                                    } else {
                                        result.success(id)
                                    }
                                }
                            } catch (exception: IllegalStateException) {
                                // The full stack trace text becomes the error message sent back
                                // over the channel.
                                result.error("error", Log.getStackTraceString(exception), null)
                            }
                        }

                        "offset" -> {
                            // Arguments must be a map with "id", "top" and "left"; a null map
                            // throws at the !! before the try.
                            val offsetArgs = call.arguments as Map<*, *>?
                            try {
                                commands.offset(
                                    offsetArgs!!["id"] as Int,
                                    offsetArgs["top"] as Double,
                                    offsetArgs["left"] as Double
                                )
                                result.success(null)
                            } catch (exception: IllegalStateException) {
                                result.error("error", Log.getStackTraceString(exception), null)
                            }
                        }

                        "resize" -> {
                            // The Size is built before the try, so missing or mistyped width,
                            // height or id escape as exceptions rather than error replies.
                            val resizeArgs = call.arguments as Map<*, *>?
                            val size = Size(
                                resizeArgs!!["id"] as Int,
                                resizeArgs["width"] as Double,
                                resizeArgs["height"] as Double
                            )
                            // No success is sent here; the reply is left to the ResultAdapter,
                            // which receives the PendingResult.
                            try {
                                (binding.handler as PlatformViewCommands).resize(size, ResultAdapter(result, 6))
                            } catch (exception: IllegalStateException) {
                                result.error("error", Log.getStackTraceString(exception), null)
                            }
                        }

                        "clearFocus" -> {
                            // The whole argument is the view id itself, not a map.
                            val viewId = call.arguments as Int
                            try {
                                (binding.handler as PlatformViewCommands).clearFocus(viewId)
                                result.success(null)
                            } catch (exception: IllegalStateException) {
                                result.error("error", Log.getStackTraceString(exception), null)
                            }
                        }

                        "synchronizeToNativeViewHierarchy" -> {
                            // The whole argument is the boolean flag passed through unchanged.
                            val yes = call.arguments as Boolean
                            try {
                                (binding.handler as PlatformViewCommands).synchronizeToNativeViewHierarchy(yes)
                                result.success(null)
                            } catch (exception: IllegalStateException) {
                                result.error("error", Log.getStackTraceString(exception), null)
                            }
                        }

                        "touch" -> {
                            // The touch list must have at least 16 entries in fixed positions;
                            // entries 9 and 10 arrive as doubles and are narrowed to float, and
                            // entry 15 can be any Number and is widened to Long.
                            val args = call.arguments as List<*>?
                            val touch = Touch(
                                args!![0] as Int,
                                args[1] as Number,
                                args[2] as Number,
                                args[3] as Int,
                                args[4] as Int,
                                args[5],
                                args[6],
                                args[7] as Int,
                                args[8] as Int,
                                (args[9] as Double).toFloat(),
                                (args[10] as Double).toFloat(),
                                args[11] as Int,
                                args[12] as Int,
                                args[13] as Int,
                                args[14] as Int,
                                (args[15] as Number).toLong()
                            )
                            try {
                                (binding.handler as PlatformViewCommands).onTouch(touch)
                                result.success(null)
                            } catch (exception: IllegalStateException) {
                                result.error("error", Log.getStackTraceString(exception), null)
                            }
                        }

                        "setDirection" -> {
                            // Both "id" and "direction" are read before the try, so a missing key
                            // is not turned into an error reply.
                            val directionArgs = call.arguments as Map<*, *>?
                            val viewId = directionArgs!!["id"] as Int
                            val direction = directionArgs["direction"] as Int
                            try {
                                (binding.handler as PlatformViewCommands).setDirection(viewId, direction)
                                result.success(null)
                            } catch (exception: IllegalStateException) {
                                result.error("error", Log.getStackTraceString(exception), null)
                            }
                        }

                        "dispose" -> {
                            // Unlike clearFocus, dispose takes a map and reads its "id".
                            val viewId = call.arguments as Map<*, *>?
                            val id = viewId!!["id"] as Int
                            try {
                                (binding.handler as PlatformViewCommands).dispose(id)
                                result.success(null)
                            } catch (exception: IllegalStateException) {
                                result.error("error", Log.getStackTraceString(exception), null)
                            }
                        }

                        else -> result.notImplemented()
                    }
                }
            }

            7 -> {
                val binding = delegate as ChannelBinding
                // A null TextProcessor handler means no reply is sent.
                val processor = binding.handler as TextProcessor?
                if (processor != null) {
                    when (call.method) {
                        "ProcessText.processTextAction" -> try {
                            // The list must hold an action id, a label and a read-only flag at
                            // indexes 0 to 2; the PendingResult is passed on, so the processor
                            // sends the reply.
                            val args = call.arguments as ArrayList<*>?
                            val id = args!![0] as String?
                            val label = args[1] as String?
                            val readOnly = args[2] as Boolean
                            (binding.handler as TextProcessor).processTextAction(id, label, readOnly, result)
                        } catch (e: IllegalStateException) {
                            result.error("error", e.message, null)
                        }

                        "ProcessText.queryTextActions" -> try {
                            // The processor's list of text actions is returned as the success
                            // value directly.
                            result.success(processor.queryTextActions())
                        } catch (e: IllegalStateException) {
                            result.error("error", e.message, null)
                        }

                        else -> result.notImplemented()
                    }
                }
            }

            8 -> {
                // The Holder is expected to carry an InputMethodManager as primary and, for
                // startStylusHandwriting, a View as secondary.
                val holder = (delegate as HandlerSlot).handler as Holder?
                if (holder != null) {
                    when (call.method) {
                        "Scribe.isFeatureAvailable" -> try {
                            var res = true
                            // Below API 34 this answers false instead of erroring, unlike
                            // "Scribe.isStylusHandwritingAvailable", which returns an error on the
                            // same versions.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                if (!(holder.primary as InputMethodManager).isStylusHandwritingAvailable()) {
                                    res = false
                                }
                            } else {
                                res = false
                            }
                            result.success(res)
                        } catch (e: IllegalStateException) {
                            result.error("error", e.message, null)
                        }

                        "Scribe.startStylusHandwriting" -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            // Start only needs API 33, while the availability query below needs
                            // 34.
                            result.error("error", "Requires API level 33 or higher.", null)
                        } else {
                            try {
                                (holder.primary as InputMethodManager)
                                    .startStylusHandwriting(holder.secondary as View?)
                                result.success(null)
                            } catch (e: IllegalStateException) {
                                result.error("error", e.message, null)
                            }
                        }

                        "Scribe.isStylusHandwritingAvailable" -> {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                result.error("error", "Requires API level 34 or higher.", null)
                            } else {
                                try {
                                    result.success(
                                        (holder.primary as InputMethodManager)
                                            .isStylusHandwritingAvailable()
                                    )
                                } catch (e: IllegalStateException) {
                                    result.error("error", e.message, null)
                                }
                            }
                        }

                        else -> result.notImplemented()
                    }
                }
            }

            9 -> {
                val slot = delegate as HandlerSlot
                val controller = slot.handler as SensitivityController?
                if (controller != null) {
                    var enabled = true
                    when (call.method) {
                        "SensitiveContent.getContentSensitivity" -> try {
                            // Levels 0 to 2 are passed through unchanged and every other value
                            // becomes 3, so for example a level of 7 is reported as 3.
                            val level = controller.currentSensitivity()
                            val backend = when (level) {
                                0 -> 0
                                1 -> 1
                                2 -> 2
                                else -> 3
                            }
                            result.success(backend)
                        } catch (e: IllegalStateException) {
                            result.error("error", e.message, null)
                        } catch (e: IllegalArgumentException) {
                            result.error("error", e.message, null)
                        }

                        "SensitiveContent.setContentSensitivity" -> {
                            val level: Int
                            // The argument must be a non-null Int; the cast happens before the
                            // try, so another type escapes as an exception.
                            level = call.arguments as Int
                            try {
                                val target = slot.handler as SensitivityController
                                target.applySensitivity(
                                    when (level) {
                                        0 -> 0
                                        1 -> 1
                                        2 -> 2
                                        else -> {
                                            // An unknown index is handed to
                                            // Failures.reportIllegalArgument with a message built
                                            // around the number; if that returns, 0 is applied,
                                            // and if it throws IllegalArgumentException the catch
                                            // below sends an error reply.
                                            Failures.reportIllegalArgument(
                                                StringJoin.around(
                                                    level,
                                                    "contentSensitivityIndex ",
                                                    " not known to the SensitiveContentChannel."
                                                )
                                            )
                                            0
                                        }
                                    }
                                )
                                result.success(null)
                            } catch (e: IllegalStateException) {
                                result.error("error", e.message, null)
                            } catch (e: IllegalArgumentException) {
                                result.error("error", e.message, null)
                            }
                        }

                        "SensitiveContent.isSupported" -> {
                            // Support is reported only from API 35 on; older versions answer false
                            // rather than erroring.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                                enabled = false
                            }
                            result.success(enabled)
                        }

                        else -> result.notImplemented()
                    }
                }
            }

            10 -> {
                val slot = delegate as HandlerSlot
                // Without a SpellCheckPlugin handler no reply is sent.
                if ((slot.handler as SpellCheckPlugin?) != null) {
                    when (call.method) {
                        "SpellCheck.initiateSpellCheck" -> try {
                            // Expects a list holding the locale at index 0 and the text at index
                            // 1; the plugin receives the PendingResult and replies itself.
                            val args = call.arguments as ArrayList<*>?
                            val locale = args!![0] as String?
                            val sentence = args[1] as String?
                            (slot.handler as SpellCheckPlugin).initiateSpellCheck(locale, sentence, result)
                        } catch (e: IllegalStateException) {
                            result.error("error", e.message, null)
                        }

                        else -> result.notImplemented()
                    }
                }
            }

            else -> {
                if ("check" == call.method) {
                    // The default kind treats delegate as a ConnectivityChecker whose manager is a
                    // ConnectivityManager.
                    val cm = (delegate as ConnectivityChecker).manager as ConnectivityManager
                    // Capabilities of the currently active network are described; with no active
                    // network, a null network is passed to getNetworkCapabilities, which then
                    // returns null.
                    result.success(ConnectivityChecker.describe(cm.getNetworkCapabilities(cm.activeNetwork)))
                } else {
                    result.notImplemented()
                }
            }
        }
    }
}
