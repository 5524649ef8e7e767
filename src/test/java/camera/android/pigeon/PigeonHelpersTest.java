/*
 * Exercises small helpers under Robolectric: byte reading, null-first comparison, lens lookup,
 * naming, capture request options, capture result copying, immutable map views and starting a
 * coroutine undispatched. StrictMetadata replaces the camera metadata shadow for the whole class
 * so that String values are rejected, which gives the capture-request test a key whose set fails.
 * Named, Lambda and mapOf give the helpers minimal inputs. sneakyThrow lets a lambda throw a
 * checked exception it does not declare.
 */
package camera.android.pigeon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.impl.CameraMetadataNative;

import capture.CaptureResultBuilder;
import lens.LensFacing;
import markup.Attribute;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraMetadataNative;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PigeonHelpersTest.StrictMetadata.class)
public class PigeonHelpersTest {
    // Camera metadata that refuses String values, as a device refuses values it cannot marshal.
    @Implements(CameraMetadataNative.class)
    public static class StrictMetadata extends ShadowCameraMetadataNative {
        @Implementation
        @Override
        protected <T> void set(CameraMetadataNative.Key<T> key, T value) {
            // Rejecting only Strings lets the test choose per key whether a set succeeds: an
            // Integer passes through to the normal shadow, and a String throws.
            if (value instanceof String) {
                throw new IllegalArgumentException("cannot marshal " + value);
            }
            super.set(key, value);
        }
    }

    static final class Named extends SimpleNamedBase {}

    /**
     * invoke returns "direct" while invokeSuspend returns null, so the result shows which of the
     * two the helper called.
     */
    static final class Lambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
        Lambda() { super(2, null); }
        @Override protected Object invokeSuspend(Object result) { return null; }
        @Override public Object invoke(Object receiver, Object completion) { return "direct"; }
    }

    /**
     * Anonymous ImmutableMap whose get answers from the given Map, which is enough for the key and
     * entry views below.
     */
    private static ImmutableMap mapOf(Map<Object, Object> values) {
        return new ImmutableMap() {
            @Override public Object get(Object key) { return values.get(key); }
        };
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> Object sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Test
    public void bytesComparisonsLensAndNames() {
        // The four bytes are read big-endian as 0xFF000001, whose top bit makes the result
        // negative: -16777215.
        assertEquals(-16777215, ByteArrayUtils.readBigEndianInt(new byte[] {(byte) 0xFF, 0, 0, 1}));
        // Only the first four bytes are read and the fifth is ignored. 0x84 is masked as unsigned,
        // so it does not sign-extend into the higher bytes.
        assertEquals(0x01020384, ByteArrayUtils.readBigEndianInt(new byte[] {1, 2, 3, (byte) 0x84, 9}));
        // Fewer than four bytes is refused with a message giving the length and the required
        // minimum.
        IllegalArgumentException small = assertThrows(IllegalArgumentException.class,
                () -> ByteArrayUtils.readBigEndianInt(new byte[] {1, 2, 3}));
        assertEquals("array too small: 3 < 4", small.getMessage());

        // Nulls sort before any value and two nulls are equal; two non-null values use their
        // natural order.
        assertEquals(0, ComparisonUtils.compareNullsFirst(null, null));
        assertTrue(ComparisonUtils.compareNullsFirst(null, "a") < 0);
        assertTrue(ComparisonUtils.compareNullsFirst("a", null) > 0);
        assertTrue(ComparisonUtils.compareNullsFirst("b", "a") > 0);

        assertSame(LensFacing.FRONT, LensFacingLookup.findByValue(0));
        // A value with no matching lens facing gives null rather than throwing.
        assertNull(LensFacingLookup.findByValue(7));

        // Both the text and the hash of Named come from its simple class name.
        assertEquals("Named", new Named().toString());
        assertEquals("Named".hashCode(), new Named().hashCode());
        assertThrows(NullPointerException.class, () -> new SimpleNamedBase() {}.toString());

        Attribute attribute = VisibilityUtils.createVisibilityAttribute("gone");
        assertEquals("visibility", attribute.name);
        assertEquals("gone", attribute.value);

        // The no-op tracer accepts every call, including close twice, without throwing.
        NoOpTracer.NOOP.mark(1);
        NoOpTracer.NOOP.record(2);
        NoOpTracer.NOOP.flush();
        NoOpTracer.NOOP.close();
        NoOpTracer.NOOP.close();
    }

    @Test
    public void captureRequestOptionsSetValidKeysLogBadValuesSkipOthers() {
        CaptureRequest.Builder builder = new CaptureRequest.Builder(
                new CameraMetadataNative(), false, -1, "0", Collections.emptySet());
        Map<Object, Object> options = new HashMap<>();
        // Four cases: a valid key and value, a valid key whose String value StrictMetadata
        // rejects, a plain String key, and a null key.
        options.put(CaptureRequest.CONTROL_AE_MODE, 1);
        options.put(CaptureRequest.FLASH_MODE, "torch");
        options.put("android.control.afMode", 3);
        options.put(null, 4);
        CaptureRequestOptions.setCaptureRequestOptions(builder, options);

        assertEquals(Integer.valueOf(1), builder.get(CaptureRequest.CONTROL_AE_MODE));
        // The rejected value leaves FLASH_MODE unset. The String and null keys are skipped, so
        // CONTROL_AF_MODE stays unset even though the string key carries its name.
        assertNull(builder.get(CaptureRequest.FLASH_MODE));
        assertNull(builder.get(CaptureRequest.CONTROL_AF_MODE));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("CXCP");
        // Only the failed set is logged, under the CXCP tag, with the key name and value in the
        // message and the rejection as the throwable; skipped keys leave no log.
        assertEquals(1, logs.size());
        assertEquals("Failed to set [android.flash.mode: torch] on CaptureRequest.Builder", logs.get(0).msg);
        assertTrue(logs.get(0).throwable instanceof IllegalArgumentException);
    }

    @Test
    public void captureResultCopiesBuilder() {
        CaptureResultBuilder builder = new CaptureResultBuilder();
        CaptureState state = new CaptureState();
        builder.timestamp = 5L;
        builder.state = state;
        builder.width = 640;
        builder.rotation = 90;
        // Each builder field is copied. height was never set, so it stays null, and state is the
        // same object rather than a copy.
        CaptureResult result = new CaptureResult(builder);
        assertEquals(Long.valueOf(5), result.timestamp);
        assertSame(state, result.state);
        assertEquals(Integer.valueOf(640), result.width);
        assertNull(result.height);
        assertEquals(Integer.valueOf(90), result.rotation);

        // Putting a String in the height field makes the constructor throw ClassCastException when
        // it reads the field.
        builder.height = "480";
        assertThrows(ClassCastException.class, () -> new CaptureResult(builder));
    }

    @Test
    public void immutableKeyAndEntryViews() {
        ImmutableMap map = mapOf(Map.of("zoom", 2));
        ImmutableMapKeySet keys = new ImmutableMapKeySet(map, new ImmutableEntryList(new Object[] {"zoom"}));
        assertTrue(keys.contains("zoom"));
        assertFalse(keys.contains("flash"));
        assertEquals(1, keys.size());
        Object[] copied = new Object[1];
        // copyIntoArray returns the number of elements it wrote, here 1.
        assertEquals(1, keys.copyIntoArray(copied));
        assertArrayEquals(new Object[] {"zoom"}, copied);
        Iterator keyIterator = keys.iterator();
        assertEquals("zoom", keyIterator.next());
        assertFalse(keyIterator.hasNext());
        assertThrows(UnsupportedOperationException.class, keyIterator::remove);
        // A null map and list are accepted at construction; the failure only shows when size is
        // called.
        assertThrows(NullPointerException.class, () -> new ImmutableMapKeySet(null, null).size());

        Map.Entry<String, Integer> entry = Map.entry("zoom", 2);
        ImmutableSetOfEntries entries = new ImmutableSetOfEntries(map, new Object[] {entry});
        // contains matches both key and value, so the same key with value 3 is false. A key absent
        // from the map with a null value is also false, and a non-entry object is never contained.
        assertTrue(entries.contains(Map.entry("zoom", 2)));
        assertFalse(entries.contains(Map.entry("zoom", 3)));
        assertFalse(entries.contains(new AbstractMap.SimpleEntry<>("flash", null)));
        assertFalse(entries.contains("zoom"));
        assertEquals(1, entries.size());
        // asList is built lazily: it stays null until the first iterator call creates it, and
        // later calls such as copyIntoArray reuse the same list.
        assertNull(entries.asList);
        assertSame(entry, entries.iterator().next());
        ImmutableList list = entries.asList;
        assertEquals(1, entries.copyIntoArray(copied));
        assertSame(entry, copied[0]);
        assertSame(list, entries.asList);
        assertThrows(UnsupportedOperationException.class, () -> entries.add(entry));
    }

    @Test
    public void startCoroutineUndispatchedValueSuspensionFailure() {
        se.r_2 coroutine = new se.r_2();
        // A block that returns a value completes the coroutine at once: the value is returned and
        // stored as its state, and completedUndispatched is set.
        assertEquals("done", CoroutineUtils.startCoroutineUndispatched(coroutine, true, coroutine, (r, c) -> "done"));
        assertEquals("done", coroutine.state);
        assertTrue(coroutine.completedUndispatched);

        // For a Function2 suspend lambda, the result of its invoke comes back, here "direct", with
        // null as the receiver.
        assertEquals("direct", CoroutineUtils.startCoroutineUndispatched(new se.r_2(), true, null, new Lambda()));

        se.r_2 waiting = new se.r_2();
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The suspension marker is passed straight back and the coroutine's state is left as it
        // was, null here.
        assertSame(suspended,
                CoroutineUtils.startCoroutineUndispatched(waiting, true, waiting, (r, c) -> suspended));
        assertNull(waiting.state);

        IllegalStateException boom = new IllegalStateException("boom");
        se.r_2 failing = new se.r_2();
        // A thrown exception propagates as the same instance and is also kept in the coroutine's
        // state, in that object's a field.
        assertSame(boom, assertThrows(IllegalStateException.class,
                () -> CoroutineUtils.startCoroutineUndispatched(failing, true, failing, (r, c) -> { throw boom; })));
        assertSame(boom, ((ne.t_2) failing.state).a);

        // A dispatch failure completes the coroutine and rethrows its cause as it is, even checked.
        IOException lost = new IOException("lost");
        se.r_2 undispatched = new se.r_2();
        assertSame(lost, assertThrows(IOException.class, () -> CoroutineUtils.startCoroutineUndispatched(
                undispatched, true, undispatched, (r, c) -> sneakyThrow(new ne.j0_2(lost)))));
        assertSame(lost, ((ne.t_2) undispatched.state).a);
    }

    @Test
    public void startCoroutineUndispatchedTimeout() {
        // Timed out by its own timeout: the block's value survives unless catchException is set.
        se.r_2 timedOut = new se.r_2();
        ne.z1_2 timeout = new ne.z1_2("Timed out", timedOut);
        // The state is seeded before the call, so when the block returns, the helper finds a
        // timeout already recorded for timedOut itself.
        timedOut.state = new ne.t_2(false, timeout);
        assertEquals("late", CoroutineUtils.startCoroutineUndispatched(timedOut, false, timedOut, (r, c) -> "late"));
        assertSame(timeout, assertThrows(ne.z1_2.class,
                () -> CoroutineUtils.startCoroutineUndispatched(timedOut, true, timedOut, (r, c) -> "late")));

        // Another coroutine's timeout is thrown.
        se.r_2 other = new se.r_2();
        // This timeout records timedOut, not other, so it counts as another coroutine's and is
        // thrown even with catchException false.
        other.state = new ne.t_2(false, new ne.z1_2("Timed out", timedOut));
        assertThrows(ne.z1_2.class,
                () -> CoroutineUtils.startCoroutineUndispatched(other, false, other, (r, c) -> "late"));
    }
}
