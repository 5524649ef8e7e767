/*
 * Checks standalone helpers: the Preconditions index messages, ArrayCapacity growth,
 * ColorFormatter, Murmur3Scramble, ListTransactions rollback, RangeSupport matching,
 * ReflectionGuard logging and ImmutableArrayList bounds. The local assertThrows requires an exact
 * exception class and, where given, an exact message. The Step double writes "run" and "undo"
 * entries into a shared log so the transaction order can be compared as a list.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.model.Transaction;
import app.model.TransactionException;
import app.spec.Range;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CoreHelpersTest {

    /**
     * Unlike JUnit's version, this compares classes with equals, so a subclass of the expected
     * type fails. It checks the message only when message is non-null.
     */
    private static void assertThrows(Class<? extends Throwable> type, String message, Runnable call) {
        try {
            call.run();
            // The AssertionError from fail is caught below, and its class does not match type, so
            // a call that does not throw still fails the test.
            fail("no " + type.getSimpleName());
        } catch (Throwable e) {
            assertEquals(type, e.getClass());
            if (message != null) {
                assertEquals(message, e.getMessage());
            }
        }
    }

    /**
     * Bounds are inclusive of end == size (1 to 5 in 5) and of index size - 1. A negative size is
     * reported as IllegalArgumentException rather than as an index error.
     */
    @Test
    public void preconditionsAcceptRangesAndNameTheBadIndex() {
        Preconditions.checkFromToIndex(1, 5, 5);
        Preconditions.checkIndex(4, 5);
        assertThrows(IndexOutOfBoundsException.class, "start index (-1) must not be negative", () -> Preconditions.checkFromToIndex(-1, 2, 5));
        assertThrows(IndexOutOfBoundsException.class, "end index (6) must not be greater than size (5)", () -> Preconditions.checkFromToIndex(1, 6, 5));
        assertThrows(IndexOutOfBoundsException.class, "end index (2) must not be less than start index (3)", () -> Preconditions.checkFromToIndex(3, 2, 5));
        assertThrows(IndexOutOfBoundsException.class, "index (5) must be less than size (5)", () -> Preconditions.checkIndex(5, 5));
        assertThrows(IndexOutOfBoundsException.class, "index (-1) must not be negative", () -> Preconditions.checkIndex(-1, 5));
        assertThrows(IllegalArgumentException.class, "negative size: -1", () -> Preconditions.checkIndex(0, -1));
        assertThrows(IllegalArgumentException.class, "negative size: -3", () -> Preconditions.badPositionIndex(1, -3, "end index"));
    }

    /**
     * Expected growth: 10 needing 11 gives 16, and 10 needing 40 gives 64, the power of two at or
     * above 40. A request near MAX_VALUE is capped at MAX_VALUE, and a negative minimum, as from
     * an int overflow, is rejected.
     */
    @Test
    public void newCapacityGrowsByHalfOrToPowerOfTwo() {
        assertEquals(16, ArrayCapacity.newCapacity(10, 11));
        assertEquals(64, ArrayCapacity.newCapacity(10, 40));
        assertEquals(Integer.MAX_VALUE, ArrayCapacity.newCapacity(Integer.MAX_VALUE - 10, Integer.MAX_VALUE));
        assertThrows(IllegalArgumentException.class, "cannot store more than MAX_VALUE elements", () -> ArrayCapacity.newCapacity(10, -1));
    }

    /**
     * Alpha 0x80 is 128, and 128/255 rounds to 0.502 at three places, while full alpha prints as
     * 1. Hex 12, 34 and 56 are the decimals 18, 52 and 86.
     */
    @Test
    public void colorFormatsAsCssRgba() {
        assertEquals("rgba(255, 0, 0, 0.502)", ColorFormatter.toRgbaString(0x80FF0000));
        assertEquals("rgba(18, 52, 86, 1)", ColorFormatter.toRgbaString(0xFF123456));
    }

    @Test
    public void murmur3ScrambleMixesTheKey() {
        assertEquals(1846951371, Murmur3Scramble.scramble(0x12345678));
    }

    /**
     * Transaction double: execute logs "run" and throws when fails is set, and rollback logs
     * "undo", both into the same list.
     */
    static final class Step implements Transaction {
        final String name;
        final List<String> log;
        final boolean fails;

        Step(String name, List<String> log, boolean fails) {
            this.name = name;
            this.log = log;
            this.fails = fails;
        }

        @Override
        public void execute() throws TransactionException {
            log.add("run " + name);
            if (fails) {
                throw new TransactionException(name + " failed");
            }
        }

        @Override
        public void rollback() {
            log.add("undo " + name);
        }
    }

    /**
     * When c fails, only the steps that completed are rolled back, in reverse order (b then a),
     * and the failing step is not undone. Later steps never run. A failure in the first step
     * undoes nothing, and an empty list does nothing.
     */
    @Test
    public void executeAllRollsBackTheStepsAlreadyRun() throws TransactionException {
        List<String> log = new ArrayList<>();
        ListTransactions.executeAll(Arrays.asList(new Step("a", log, false), new Step("b", log, false)));
        assertEquals(Arrays.asList("run a", "run b"), log);

        log.clear();
        try {
            ListTransactions.executeAll(Arrays.asList(new Step("a", log, false), new Step("b", log, false), new Step("c", log, true), new Step("d", log, false)));
            fail();
        } catch (TransactionException e) {
            assertEquals("c failed", e.getMessage());
        }
        assertEquals(Arrays.asList("run a", "run b", "run c", "undo b", "undo a"), log);

        log.clear();
        try {
            ListTransactions.executeAll(Arrays.asList(new Step("a", log, true), new Step("b", log, false)));
            fail();
        } catch (TransactionException expected) {
        }
        assertEquals(Arrays.asList("run a"), log);
        ListTransactions.executeAll(new ArrayList());
    }

    /**
     * A 0 in the query matches any value in that position: (0,8) matches (1,8), and (3,0) matches
     * (3,10). (2,10) is accepted while (2,8) and (3,8) are not. An available range holding a 0,
     * queried with (0,0), throws.
     */
    @Test
    public void compatibleRangeMatchesWildcards() {
        Set<Range> available = new HashSet<>(Arrays.asList(new Range(1, 8), new Range(3, 10)));
        assertTrue(RangeSupport.containsCompatibleRange(new Range(3, 10), available));
        assertFalse(RangeSupport.containsCompatibleRange(new Range(3, 8), available));
        assertTrue(RangeSupport.containsCompatibleRange(new Range(0, 8), available));
        assertTrue(RangeSupport.containsCompatibleRange(new Range(3, 0), available));
        assertFalse(RangeSupport.containsCompatibleRange(new Range(4, 0), available));
        assertTrue(RangeSupport.containsCompatibleRange(new Range(2, 10), available));
        assertFalse(RangeSupport.containsCompatibleRange(new Range(2, 8), available));
        Set<Range> loose = new HashSet<>(Arrays.asList(new Range(1, 0)));
        assertThrows(IllegalArgumentException.class, "Fully specified range is not actually fully specified.",
                () -> RangeSupport.containsCompatibleRange(new Range(0, 0), loose));
    }

    /**
     * Rethrows any Throwable unchecked through the generic cast, so a lambda can raise a checked
     * exception it cannot declare.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> Object sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }

    /**
     * True returns true with no log. False logs the label and returns false.
     * ClassNotFoundException and NoSuchMethodException are logged with a prefix and return false,
     * and any other exception propagates unchanged.
     */
    @Test
    public void checkOrLogLogsFalseAndMissingReflection() {
        assertTrue(ReflectionGuard.checkOrLog("quirk", () -> true));
        assertFalse(ReflectionGuard.checkOrLog("quirk off", () -> false));
        assertFalse(ReflectionGuard.checkOrLog("Camera.open", () -> sneakyThrow(new ClassNotFoundException())));
        assertFalse(ReflectionGuard.checkOrLog("Camera.close", () -> sneakyThrow(new NoSuchMethodException())));
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ReflectionGuard")) {
            messages.add(item.msg);
        }
        assertEquals(Arrays.asList("quirk off", "ClassNotFound: Camera.open", "NoSuchMethod: Camera.close"), messages);
        assertThrows(IllegalStateException.class, "bad", () -> ReflectionGuard.checkOrLog("x", () -> sneakyThrow(new IllegalStateException("bad"))));
    }

    /**
     * Only the first 3 slots count, so "unused" is invisible. toArray still returns the null
     * element, but get(1) throws on it. The list compares equal to a plain List holding the same
     * elements.
     */
    @Test
    public void arrayListReadsOnlyItsLengthAndRejectsNulls() {
        ImmutableArrayList list = new ImmutableArrayList(new Object[] {"a", null, "c", "unused"}, 3);
        assertEquals(3, list.size());
        assertEquals("c", list.get(2));
        assertEquals(Arrays.asList("a", null, "c"), Arrays.asList(list.toArray()));
        assertThrows(NullPointerException.class, null, () -> list.get(1));
        assertThrows(IndexOutOfBoundsException.class, "index (3) must be less than size (3)", () -> list.get(3));
        assertEquals(Arrays.asList("x", "y"), new ImmutableArrayList(new Object[] {"x", "y", "z"}, 2));
        assertEquals(0, ImmutableArrayList.EMPTY.size());
        assertEquals(4, new FixedSizeIndex(4).size);
    }
}
