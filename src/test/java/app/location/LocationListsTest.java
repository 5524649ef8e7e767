/*
 * Exercises the read-only list types and a duration formatter. RegularList views a prefix of a
 * backing array, and SubList maps indices through nested offsets onto its parent. Their list
 * iterators move both ways and refuse writes. DurationFormat turns milliseconds into unit strings.
 * Each error path is checked by exception type, and where a message is asserted, by its exact
 * text.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import org.junit.Test;

public class LocationListsTest {
    /**
     * Size 5 over six slots, so the sixth "unused" slot must never show through get, equals or
     * toArray.
     */
    private final RegularList letters = new RegularList(new Object[] {"a", "b", "c", "d", "e", "unused"}, 5);

    @Test
    public void regularListHoldsItsFirstSizeSlots() {
        assertEquals(Arrays.asList("a", "b", "c", "d", "e"), letters);
        assertEquals(Arrays.asList("a", "b", "c", "d", "e"), Arrays.asList(letters.toArray()));
        try {
            letters.get(5);
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
        try {
            // A null stored in the array is reported by get as a NullPointerException instead of
            // being returned.
            new RegularList(new Object[] {null}, 1).get(0);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void subListsTranslateNestedOffsets() {
        ImmutableList middle = letters.subList(1, 4);
        assertEquals(Arrays.asList("b", "c", "d"), middle);
        assertEquals(Arrays.asList("c", "d"), middle.subList(1, 3));
        // Here the constructor's third argument acts as a length, unlike subList's end index. The
        // offsets add up as 1+1=2 and the end is 2+2=4, so get(0) reads letters[2], "c".
        SubList nested = new SubList(new SubList(letters, 1, 4), 1, 2);
        assertEquals(2, nested.getOffset());
        assertEquals(4, nested.endIndex());
        assertEquals("c", nested.get(0));
        assertEquals(Arrays.asList("c", "d"), Arrays.asList(nested.toArray()));
        try {
            // middle has size 3, so an end index of 4 is rejected, with both numbers in the
            // message.
            middle.subList(2, 4);
            fail();
        } catch (IndexOutOfBoundsException e) {
            assertEquals("end index (4) must not be greater than size (3)", e.getMessage());
        }
        try {
            // nested holds two elements, so index 2 is out of range even though the parent chain
            // has more behind it.
            nested.get(2);
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void listIteratorMovesBothWaysOverAFixedSize() {
        // Starting at index 5 (the size) puts the cursor past the last element, so previous and
        // next both return "e".
        ListIterator it = letters.listIterator(5);
        assertFalse(it.hasNext());
        assertEquals("e", it.previous());
        assertEquals("e", it.next());
        assertEquals(4, it.previousIndex());
        try {
            it.next();
            fail();
        } catch (NoSuchElementException expected) {
        }
        ListIterator start = letters.listIterator();
        assertFalse(start.hasPrevious());
        assertEquals(-1, start.previousIndex());
        try {
            start.previous();
            fail();
        } catch (NoSuchElementException expected) {
        }
        // Each of the three mutators must throw, keeping the list unmodifiable through its
        // iterator.
        for (Runnable write : new Runnable[] {() -> start.add("x"), () -> start.set("x"), start::remove}) {
            try {
                write.run();
                fail();
            } catch (UnsupportedOperationException expected) {
            }
        }
        try {
            // A start index above the size raises IllegalArgumentException, not
            // IndexOutOfBoundsException.
            letters.listIterator(6);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("index (6) must not be greater than size (5)", e.getMessage());
        }
    }

    @Test
    public void appendDurationWritesUnitsLargestFirst() {
        StringBuilder sb = new StringBuilder("took ");
        // 90061001 = 86400000+3600000+60000+1000+1, one of each unit. The text is appended after
        // the builder's existing content.
        DurationFormat.appendDuration(90061001L, sb);
        assertEquals("took 1d1h1m1s1ms", sb.toString());
        // Zero prints "0s", units with a zero count are skipped (3600000 gives only "1h"), and a
        // negative sign appears once. Long.MIN_VALUE must format without its negation overflowing.
        String[][] cases = {{"0", "0s"}, {"-1500", "-1s500ms"}, {"3600000", "1h"},
                {String.valueOf(Long.MIN_VALUE), "-106751991167d7h12m55s808ms"}};
        for (String[] c : cases) {
            StringBuilder out = new StringBuilder();
            DurationFormat.appendDuration(Long.parseLong(c[0]), out);
            assertEquals(c[1], out.toString());
        }
    }
}
