package app.biometric.migration

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.view.MotionEvent
import camera.DeviceMetadata
import camera.Threads
import com.it_nomads.fluttersecurestorage.ciphers.i_2
import concurrency.SharedState
import dev.zernanvash.juanderquest.R
import device.DeviceContext
import helpers.BackupCleaner
import javax.crypto.Cipher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import opener.AttemptCallback
import opener.DeviceCloser
import opener.ErrorListener
import opener.MetadataCache
import opener.OpenAttempt
import opener.StateListener
import options.StorageOptions
import securestore.BiometricCallback
import securestore.EncryptedStore
import securestore.ResultCallback
import support.Interop
import support.TimeSource

/**
 * Serves three roles (gesture detection, biometric migration, device opening); each constructor
 * fills the shared fields with the objects its own role works with.
 */
class BiometricMigrator : BiometricCallback {

    /**
     * The eight fields are typed Any? because each constructor stores different objects in them,
     * and every method casts them back to the types its own constructor put there. So each method
     * must only be called on an instance built by the matching constructor.
     */
    val cipher: Any?
    val entries: Any?
    val storageOptions: Any?
    val backupPrefs: Any?
    val oldKeyCipher: Any?
    val callback: Any?
    val storage: Any?
    val prefs: Any?

    constructor(context: Context?, applyDefaultThreshold: Boolean) {
        // The contents of this list go into exclusiveGestures, which is stored in cipher. Since
        // this list is still empty at that point, exclusiveGestures stays empty after
        // construction.
        val mutuallyExclusive = ArrayList<Any?>()
        val exclusiveGestures = ArrayList<Any?>()
        cipher = exclusiveGestures
        // This list is stored in entries and fixes the order in which onTouchEvent walks the
        // detectors: rotation, scale, shove, sideways shove, multi-tap, move, tap. Each detector
        // receives this instance as its second argument.
        val gestureDetectors = ArrayList<GestureDetectorBase>()
        entries = gestureDetectors
        exclusiveGestures.addAll(mutuallyExclusive)
        storageOptions = RotationDetector(context, this)
        backupPrefs = ScaleDetector(context, this)
        oldKeyCipher = ShoveDetector(context, this)
        // Only the list holds the sideways shove detector; no field keeps it.
        val sidewaysShove = SidewaysShoveDetector(context, this)
        callback = MultiTapDetector(context, this)
        storage = MoveDetector(context, this)
        prefs = TapDetector(context, this)
        gestureDetectors.apply {
            add(storageOptions as GestureDetectorBase)
            add(backupPrefs as GestureDetectorBase)
            add(oldKeyCipher as GestureDetectorBase)
            add(sidewaysShove)
            add(callback as GestureDetectorBase)
            add(storage as GestureDetectorBase)
            add(prefs as GestureDetectorBase)
        }
        // Thresholds are set only when the flag is true; otherwise each detector keeps whatever
        // its own constructor set. The checks are separate ifs rather than else-ifs, so a detector
        // that is an instance of several of these types gets every matching setting.
        if (applyDefaultThreshold) {
            gestureDetectors.forEach { detector ->
                if (detector is MultiFingerDetector) {
                    // getDimension returns the resource value converted to pixels for the current
                    // display metrics, so the thresholds scale with screen density.
                    detector.spanThreshold = detector.context.resources.getDimension(R.dimen.mapbox_internalMinSpan24)
                }
                if (detector is ScaleDetector) {
                    detector.spanSinceStartThreshold =
                        detector.context.resources.getDimension(R.dimen.mapbox_defaultScaleSpanSinceStartThreshold)
                }
                if (detector is ShoveDetector) {
                    detector.pixelDeltaThreshold =
                        detector.context.resources.getDimension(R.dimen.mapbox_defaultShovePixelThreshold)
                    detector.maxShoveAngle = 20f
                }
                if (detector is SidewaysShoveDetector) {
                    detector.pixelDeltaThreshold =
                        detector.context.resources.getDimension(R.dimen.mapbox_defaultShovePixelThreshold)
                    detector.maxShoveAngle = 20f
                }
                if (detector is MultiTapDetector) {
                    detector.movementThreshold =
                        detector.context.resources.getDimension(R.dimen.mapbox_defaultMultiTapMovementThreshold)
                    detector.timeThreshold = 150L
                }
                if (detector is RotationDetector) {
                    detector.angleThreshold = 15.3f
                }
            }
        }
    }

    /**
     * Holds the state a pending migration needs; onAuthenticationSucceeded reads all eight of
     * these values once the biometric prompt completes.
     */
    constructor(
        storage: EncryptedStore?,
        cipher: Cipher?,
        entries: HashMap<*, *>?,
        prefs: SharedPreferences?,
        backupPrefs: SharedPreferences?,
        storageOptions: StorageOptions?,
        oldKeyCipher: i_2?,
        callback: ResultCallback?,
    ) {
        this.storage = storage
        this.cipher = cipher
        this.entries = entries
        this.prefs = prefs
        this.backupPrefs = backupPrefs
        this.storageOptions = storageOptions
        this.oldKeyCipher = oldKeyCipher
        this.callback = callback
    }

    /**
     * Builds an instance for resolveKey, which reads entries as the metadata cache, storageOptions
     * as the time source, prefs as the error listener, backupPrefs as the closer, callback as the
     * interop, and oldKeyCipher as the thread source.
     */
    constructor(
        device: DeviceContext?,
        metadataCache: MetadataCache,
        errorListener: ErrorListener,
        deviceCloser: DeviceCloser,
        timeSource: TimeSource,
        threads: Threads?,
        interop: Interop,
    ) {
        cipher = device
        entries = metadataCache
        prefs = errorListener
        backupPrefs = deviceCloser
        storageOptions = timeSource
        oldKeyCipher = threads
        callback = interop
        storage = SharedState()
    }

    /**
     * The steps run in a fixed order. The backup is deleted only after encryptAll returns without
     * throwing, and storageCipher is replaced only after every earlier step succeeded. If any step
     * throws, the catch reports it, the backup stays in place and the store keeps its previous
     * cipher.
     */
    override fun onAuthenticationSucceeded(result: Any) {
        val callback = this.callback as ResultCallback?
        val options = storageOptions as StorageOptions?
        val prefs = this.prefs as SharedPreferences?
        val storage = this.storage as EncryptedStore?
        try {
            Log.d("FlutterSecureStorage", "Step 3/7: Initializing current biometric cipher...")
            // If storage is null, the !! throws inside the try, so the failure is reported through
            // callback.error like any other step.
            val cipherFactory = storage!!.cipherFactory
            val context = storage.context
            val currentCipher = cipherFactory.e(context, cipher as Cipher?)
            Log.d("FlutterSecureStorage", "Step 4/7: Encrypting all data with current biometric cipher...")
            // Every entry in the map is re-encrypted with the cipher just built and written into
            // prefs.
            EncryptedStore.encryptAll(entries as HashMap<*, *>?, prefs, currentCipher)
            Log.d("FlutterSecureStorage", "Step 5/7: Deleting backup after successful re-encryption...")
            BackupCleaner.deleteBackup(prefs, backupPrefs as SharedPreferences?, options, storage.config.preferencesName)
            Log.d("FlutterSecureStorage", "Step 6/7: Updating algorithm markers to current...")
            storage.updateAlgorithmMarkers(options)
            Log.d("FlutterSecureStorage", "Step 7/7: Deleting old RSA key from Android KeyStore...")
            // Old-key deletion runs only when both checks return true. Its own try means a failure
            // here is logged as a warning and does not stop the migration from reporting success.
            if (storage.cipherFactory.b() && storage.config.shouldDeleteOldKey()) {
                try {
                    storage.cipherFactory.f(context).p()
                    (oldKeyCipher as i_2).g(context)
                    Log.d("FlutterSecureStorage", "Old key deleted from KeyStore")
                } catch (e: Exception) {
                    Log.w("FlutterSecureStorage", "Failed to delete old key from KeyStore (may not exist)", e)
                }
            }
            storage.storageCipher = currentCipher
            Log.i(
                "FlutterSecureStorage",
                "Non-biometric\u2192Biometric migration WITH BACKUP completed! Data now requires biometric authentication.",
            )
            // Success carries no value; the caller learns only that the migration finished.
            callback!!.success(null)
        } catch (e: Exception) {
            Log.e("FlutterSecureStorage", "Failed to complete migration after authentication", e)
            // If callback itself is null, this !! throws and the exception leaves the method
            // unreported.
            callback!!.error(e)
        }
    }

    /**
     * The original exception becomes the cause of the new one, so the caller sees the cancellation
     * message together with it; a null e gives a null cause.
     */
    override fun onAuthenticationFailed(e: Exception?) {
        Log.e("FlutterSecureStorage", "Biometric authentication failed for migration", e)
        (callback as ResultCallback).error((Exception("Migration cancelled: Biometric authentication failed", e)))
    }

    /**
     * Every detector sees every event, even after one has already reported a detection. The method
     * returns true if at least one detector did, and a null event skips all bookkeeping and counts
     * as not detected.
     */
    fun onTouchEvent(ev: MotionEvent?): Boolean {
        var handled = false
        for (item in entries as ArrayList<*>) {
            val detector = item as GestureDetectorBase
            val detected: Boolean
            if (ev == null) {
                detected = false
            } else {
                // Keep the last event as the previous one and store a copy of the new one.
                val previous = detector.previousEvent
                // Recycling returns the pooled event before the reference is overwritten.
                if (previous != null) {
                    previous.recycle()
                    detector.previousEvent = null
                }
                val current = detector.currentEvent
                if (current != null) {
                    // The copy is taken before recycling, because a recycled event must not be
                    // read again.
                    detector.previousEvent = MotionEvent.obtain(current)
                    current.recycle()
                    detector.currentEvent = null
                }
                // A copy is stored because the caller may recycle ev after dispatch.
                val obtained = MotionEvent.obtain(ev)
                detector.currentEvent = obtained
                // The duration runs from the gesture's down event to this one; for example, a down
                // at 1000 and an event at 1250 give 250 ms.
                detector.gestureDuration = obtained.eventTime - obtained.downTime
                // analyzeEvent receives the caller's event, while currentEvent holds the copy.
                detected = detector.analyzeEvent(ev)
            }
            if (detected) {
                handled = true
            }
        }
        return handled
    }

    /**
     * Resolves the metadata for id, builds an OpenAttempt from it and the stored collaborators,
     * then returns what opening that attempt yields.
     */
    suspend fun resolveKey(
        id: String?,
        attemptNumber: Int,
        attemptTimestamp: Long,
        stateListener: StateListener?,
        attemptCallback: AttemptCallback?,
    ): Any? {
        val metadataCache = entries as MetadataCache
        // Cached metadata first, otherwise loaded on the cache's background dispatcher.
        val metadata = synchronized(metadataCache.cache) {
            metadataCache.cache[id] as DeviceMetadata?
        } ?: withContext(metadataCache.threads.backgroundDispatcher) {
            metadataCache.readMetadata(id)
        }
        val attempt = OpenAttempt(
            id,
            metadata,
            attemptNumber,
            attemptTimestamp,
            storageOptions as TimeSource,
            prefs as ErrorListener,
            stateListener,
            backupPrefs as DeviceCloser,
            callback as Interop,
            attemptCallback,
            (oldKeyCipher as Threads).handler,
            (oldKeyCipher as Threads).executor,
        )
        // Returns the value of attempt.open(); an exception thrown there propagates to the caller
        // of resolveKey.
        return coroutineScope {
            attempt.open()
        }
    }
}
