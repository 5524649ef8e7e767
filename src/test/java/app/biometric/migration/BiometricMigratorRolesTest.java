/*
 * Exercises three unrelated roles of BiometricMigrator, each built through its own constructor.
 * Built with a context and a flag, it holds rotation, scale, shove and multi-tap detectors,
 * exposed through its storage-named getters, with thresholds taken from dimension resources; touch
 * sequences go in through onTouchEvent. Built with a store, a cipher, entries, live and backup
 * preferences, options, an old key and a result callback, it re-encrypts the entries when
 * authentication succeeds. Built with device, cache and threading helpers, its suspending
 * resolveKey opens a camera with cached or freshly loaded metadata.
 */
package app.biometric.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import camera.DeviceMetadata;
import camera.Threads;
import com.it_nomads.fluttersecurestorage.ciphers.CipherFactory;
import com.it_nomads.fluttersecurestorage.ciphers.i_2;
import dev.zernanvash.juanderquest.R;
import device.DeviceContext;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import opener.AttemptCallback;
import opener.MetadataCache;
import options.StorageOptions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import securestore.EncryptedStore;
import securestore.ResultCallback;
import support.Interop;
import support.TimeSource;

@RunWith(RobolectricTestRunner.class)
public class BiometricMigratorRolesTest {
    /**
     * The Robolectric application, used for resources, shared preferences and the camera service.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void gestures_thresholdsFromDimens_rotationReportedOnlyAboveAngleThreshold() {
        BiometricMigrator gestures = new BiometricMigrator(context, true);
        Resources res = context.getResources();
        RotationDetector rotation = (RotationDetector) gestures.getStorageOptions();
        assertEquals(res.getDimension(R.dimen.mapbox_internalMinSpan24), rotation.spanThreshold, 0f);
        // The angle threshold is 15.3 degrees when the flag is true and 0 when it is false.
        assertEquals(15.3f, rotation.angleThreshold, 0f);
        assertEquals(res.getDimension(R.dimen.mapbox_defaultScaleSpanSinceStartThreshold),
                ((ScaleDetector) gestures.getBackupPrefs()).spanSinceStartThreshold, 0f);
        assertEquals(res.getDimension(R.dimen.mapbox_defaultShovePixelThreshold),
                ((ShoveDetector) gestures.getOldKeyCipher()).pixelDeltaThreshold, 0f);
        MultiTapDetector multiTap = (MultiTapDetector) gestures.getCallback();
        assertEquals(res.getDimension(R.dimen.mapbox_defaultMultiTapMovementThreshold), multiTap.movementThreshold, 0f);
        // The multi-tap time threshold is 150 ms.
        assertEquals(150L, multiTap.timeThreshold);
        assertEquals(0f, ((RotationDetector) new BiometricMigrator(context, false).getStorageOptions()).angleThreshold, 0f);

        // A turn about the fingers' midpoint changes neither span nor midpoint, so only the rotation
        // detector can report it.
        assertTrue(rotate(gestures, 30, 1));
        // Each of six 6-degree steps stays under 15.3, yet the turn is reported, because the angle
        // counts from the gesture's start and the third step reaches 18 degrees.
        assertTrue(rotate(gestures, 36, 6));
        // Ten degrees in all never passes 15.3, so nothing is reported.
        assertFalse(rotate(gestures, 10, 5));
        // A null event is answered with false instead of throwing.
        assertFalse(gestures.onTouchEvent(null));
        // A shove is measured from the second finger's down, so 12 px steps add up past 30 px.
        ShoveDetector shove = (ShoveDetector) gestures.getOldKeyCipher();
        // A single 60 px step passes the 30 px threshold at once.
        assertTrue(shove(gestures, shove, 60, 1));
        assertTrue(shove(gestures, shove, 60, 5));
    }

    @Test
    public void migration_reencryptsAndDeletesBackup_failingCipherKeepsBackup_failedAuthenticationReported()
            throws Exception {
        // The same key encrypts the new values and lets decrypt read them back.
        SecretKey key = new SecretKeySpec(new byte[16], "AES");
        Cipher authenticated = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // An initialised encrypt-mode cipher picks its own IV, which decrypt reads from the front
        // of each stored value.
        authenticated.init(Cipher.ENCRYPT_MODE, key);
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(null, null);
        keyStore.setEntry("old", new KeyStore.SecretKeyEntry(key), new KeyStore.PasswordProtection(new char[] {'p'}));
        i_2 oldKey = new i_2(null, keyStore, "old");
        StorageOptions options = new StorageOptions("secure", "RSA_OAEP", "AES_CBC", true);
        EncryptedStore store = new EncryptedStore(new CipherFactory(oldKey), context, options);
        SharedPreferences prefs = context.getSharedPreferences("secure", Context.MODE_PRIVATE);
        // The live preferences and the backup file, which starts with an old value for token.
        SharedPreferences backup = context.getSharedPreferences("secure_backup", Context.MODE_PRIVATE);
        backup.edit().putString("token", "old value").commit();
        HashMap<String, String> entries = new HashMap<>();
        entries.put("token", "abc");
        entries.put("pin", "1234");
        List<Object> results = new ArrayList<>();

        // A successful authentication with any object runs the whole migration and reports null
        // through success.
        new BiometricMigrator(store, authenticated, entries, prefs, backup, options, oldKey, recorder(results))
                .onAuthenticationSucceeded(new Object());
        assertEquals(Arrays.asList((Object) null), results);
        assertEquals("abc", decrypt(key, prefs.getString("token", null)));
        assertEquals("1234", decrypt(key, prefs.getString("pin", null)));
        assertTrue(backup.getAll().isEmpty());
        assertEquals("AES_CBC", prefs.getString(EncryptedStore.STORAGE_ALGORITHM_MARKER, null));
        assertFalse(keyStore.containsAlias("old"));
        assertTrue(store.storageCipher != null);

        // A cipher that was never initialised fails re-encryption: nothing written, backup kept.
        prefs.edit().clear().commit();
        backup.edit().putString("token", "old value").commit();
        results.clear();
        EncryptedStore failing = new EncryptedStore(new CipherFactory(null), context, options);
        // The IllegalStateException reported below is what Cipher throws when used without init.
        BiometricMigrator migrator = new BiometricMigrator(failing, Cipher.getInstance("AES/CBC/PKCS5Padding"),
                entries, prefs, backup, options, null, recorder(results));
        migrator.onAuthenticationSucceeded(new Object());
        assertTrue(results.get(0) instanceof IllegalStateException);
        assertEquals("old value", backup.getString("token", null));
        assertTrue(prefs.getAll().isEmpty());
        assertNull(failing.storageCipher);

        // An old key that cannot be deleted is only logged.
        results.clear();
        // missingKey has null for both of its first arguments.
        i_2 missingKey = new i_2(null, null, "gone");
        new BiometricMigrator(new EncryptedStore(new CipherFactory(missingKey), context, options), authenticated,
                entries, prefs, backup, options, missingKey, recorder(results)).onAuthenticationSucceeded(new Object());
        assertEquals(Arrays.asList((Object) null), results);

        results.clear();
        Exception cause = new Exception("cancelled");
        // Authentication failure reports a new exception with a fixed message and keeps the given
        // exception as its cause.
        migrator.onAuthenticationFailed(cause);
        Exception reported = (Exception) results.get(0);
        assertEquals("Migration cancelled: Biometric authentication failed", reported.getMessage());
        assertSame(cause, reported.getCause());
    }

    @Test
    public void resolveKey_opensWithCachedMetadataOrLoadsItOnCacheMiss() throws Exception {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Registers a camera "0" with empty shadow characteristics, so that opening it and loading
        // its metadata can succeed.
        shadowOf((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", characteristics);
        DeviceContext device = new DeviceContext(context);
        // Runnable::run is a direct executor, running each task on the calling thread.
        Threads threads = new Threads(Dispatchers.getIO(), new Handler(Looper.getMainLooper()), Runnable::run);
        MetadataCache cache = new MetadataCache(device, threads);
        List<String> states = new ArrayList<>();
        BiometricMigrator opener = new BiometricMigrator(device, cache, (id, error) -> states.add("error " + error),
                CameraDevice::close, new TimeSource(), threads, new Interop(device));
        List<Object> attempts = new ArrayList<>();
        // Records the metadata, attempt number, elapsed millis and opened flag it receives, in
        // that order.
        AttemptCallback attemptCallback = (metadata, number, millis, opened) -> attempts.addAll(
                Arrays.asList(metadata, number, millis, opened));
        // Robolectric's clock does not advance by itself, so the elapsed time reported back is
        // exactly 25.
        long requested = SystemClock.elapsedRealtime() - 25;

        DeviceMetadata cached = new DeviceMetadata("0", null);
        cache.cache.put("0", cached);
        // runBlocking supplies the continuation that lets Java call the suspending resolveKey and
        // wait for the camera.
        CameraDevice camera = (CameraDevice) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> opener.resolveKey("0", 2, requested, (id, open) -> states.add(id + " " + open),
                        attemptCallback, continuation));
        assertEquals("0", camera.getId());
        // With metadata already cached under "0", resolveKey uses that object, passes attempt 2
        // through, reports "0 true" and leaves the cache entry as it was.
        assertEquals(Arrays.asList(cached, 2, 25L, true), attempts);
        assertEquals(Arrays.asList("0 true"), states);
        assertSame(cached, cache.cache.get("0"));

        cache.cache.clear();
        attempts.clear();
        // On a cache miss, resolveKey loads metadata holding the shadow characteristics and caches
        // it under "0"; a null state callback is accepted.
        camera = (CameraDevice) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> opener.resolveKey("0", 1, requested, null, attemptCallback, continuation));
        assertEquals("0", camera.getId());
        DeviceMetadata loaded = (DeviceMetadata) attempts.get(0);
        assertSame(characteristics, loaded.characteristics);
        assertSame(loaded, cache.cache.get("0"));
    }

    /** Turns two fingers about their midpoint in equal steps; true if the migrator reported any step. */
    private static boolean rotate(BiometricMigrator gestures, double degrees, int steps) {
        gestures.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 200));
        // Pointer index 1 is packed into the action's pointer-index bits, so this marks the second
        // finger going down.
        gestures.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                100, 200, 300, 200));
        boolean handled = false;
        float dx = 100;
        float dy = 0;
        for (int i = 1; i <= steps; i++) {
            // Offsets of radius 100 at angle degrees * i / steps keep both fingers 200 px apart
            // about the midpoint (200, 200), where they started.
            dx = (float) (100 * Math.cos(Math.toRadians(degrees * i / steps)));
            dy = (float) (100 * Math.sin(Math.toRadians(degrees * i / steps)));
            // The |= keeps the result true once any step has been reported.
            handled |= gestures.onTouchEvent(event(MotionEvent.ACTION_MOVE, 200 - dx, 200 - dy, 200 + dx, 200 + dy));
        }
        gestures.onTouchEvent(event(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                200 - dx, 200 - dy, 200 + dx, 200 + dy));
        gestures.onTouchEvent(event(MotionEvent.ACTION_UP, 200 - dx, 200 - dy));
        return handled;
    }

    /** Moves two side-by-side fingers down in equal steps; true if the detector reported any step. */
    private static boolean shove(BiometricMigrator gestures, ShoveDetector detector, float pixels, int steps) {
        gestures.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 200));
        gestures.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                100, 200, 300, 200));
        boolean shoved = false;
        for (int i = 1; i <= steps; i++) {
            // Both fingers move down together by pixels * i / steps, so 60 px in 5 steps adds 12
            // px per step.
            MotionEvent move = event(MotionEvent.ACTION_MOVE, 100, 200 + pixels * i / steps, 300, 200 + pixels * i / steps);
            gestures.onTouchEvent(move);
            // The detector is asked again about the same move, and its answer is what gets
            // recorded.
            shoved |= detector.analyzeEvent(move);
        }
        gestures.onTouchEvent(event(MotionEvent.ACTION_UP, 100, 200 + pixels));
        return shoved;
    }

    /** An event at 1016 ms of a gesture that went down at 1000 ms, fingers at the given x, y pairs. */
    private static MotionEvent event(int action, float... xy) {
        // Two floats per finger; pointer ids run 0, 1 and so on in that order.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down time 1000 and event time 1016, with no meta state or buttons, precision 1, device
        // 0, no edge flags, source 0 and flags 0.
        return MotionEvent.obtain(1000, 1016, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    private static ResultCallback recorder(List<Object> results) {
        // Success results and exceptions go into one list, so tests check the type of the first
        // entry.
        return new ResultCallback() {
            @Override
            public void success(Object result) {
                results.add(result);
            }

            @Override
            public void error(Exception e) {
                results.add(e);
            }
        };
    }

    private static String decrypt(SecretKey key, String stored) throws Exception {
        // A stored value is NO_WRAP Base64 of a 16-byte IV followed by the CBC ciphertext, which
        // is decrypted and read as UTF-8.
        byte[] bytes = Base64.decode(stored, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(bytes, 0, 16));
        return new String(cipher.doFinal(bytes, 16, bytes.length - 16), StandardCharsets.UTF_8);
    }
}
