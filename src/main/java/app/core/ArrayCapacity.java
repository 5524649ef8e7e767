/*
 * Computes a larger array capacity, about one and a half times the old one plus one, or the next
 * power of two at or above minCapacity when that is bigger.
 */
package app.core;

import app.diagnostics.Diagnostics;

public abstract class ArrayCapacity {

    public static int newCapacity(int oldCapacity, int minCapacity) {
        int newCapacity;
        if (minCapacity < 0) {
            Diagnostics.fail("cannot store more than MAX_VALUE elements");
            return 0;
        }
        newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            // Example: old 4 gives 7, but min 10 gives 2*8 = 16.
            newCapacity = 2*Integer.highestOneBit(minCapacity - 1);
        }

        // An overflowed, negative result is clamped to Integer.MAX_VALUE.
        return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
    }
}
