/*
 * Index and range checks that throw IndexOutOfBoundsException with a message naming the bad value
 * and its bound; checkElementIndex and checkRange forward to checkIndex and checkFromToIndex. A
 * negative size is handed to Diagnostics.report instead of being put in a message.
 */
package app.core;

import app.diagnostics.Diagnostics;
import app.dispatch.ChannelUtils;

public abstract class Preconditions {

    public static void checkFromToIndex(int from, int to, int size) {
        if (from < 0 || to < from || to > size) {
            // The message is chosen by which bound fails: a bad start first, then a bad end,
            // otherwise the end is before the start. Example: from 3, to 2, size 5 gives "end
            // index (2) must not be less than start index (3)".
            throw new IndexOutOfBoundsException(from >= 0 && from <= size
                    ? (to >= 0 && to <= size
                    ? Messages.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(to), Integer.valueOf(from))
                    : badPositionIndex(to, size, "end index"))
                    : badPositionIndex(from, size, "start index"));
        }
    }

    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return Messages.format("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            // The builder is presized to the digits of size plus the 15 characters of "negative
            // size: ".
            int sizeLength = String.valueOf(size).length();
            Diagnostics.report(ChannelUtils.concat(new StringBuilder(sizeLength + 15), "negative size: ", size));
            // If Diagnostics.report returns, null comes back to the caller instead of a message.
            return null;
        } else {
            return Messages.format("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
    }

    public static void checkIndex(int index, int size) {
        // Valid indexes run from 0 to size - 1, so index 5 with size 5 fails with "index (5) must
        // be less than size (5)".
        if (index < 0 || index >= size) {
            String message;
            if (index < 0) {
                message = Messages.format("%s (%s) must not be negative", "index", Integer.valueOf(index));
            } else if (size < 0) {
                int sizeLength = String.valueOf(size).length();
                Diagnostics.report(ChannelUtils.concat(new StringBuilder(sizeLength + 15), "negative size: ", size));
                // With a negative size the method returns without throwing if the report returns.
                return;
            } else {
                message = Messages.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
            }

            throw new IndexOutOfBoundsException(message);
        }
    }

    // The names the location lists call these checks by.
    public static void checkElementIndex(int index, int size) {
        checkIndex(index, size);
    }

    public static void checkRange(int from, int to, int size) {
        checkFromToIndex(from, to, size);
    }
}
