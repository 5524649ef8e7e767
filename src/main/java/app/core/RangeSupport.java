/*
 * Decides whether a search Range is matched by any member of a set. A fully specified search needs
 * an equal member; otherwise members are compared field by field, with 0 in the search acting as a
 * wildcard. An empty set gives false.
 */
package app.core;

import app.checks.Assertions;
import app.spec.Range;
import java.util.Iterator;
import java.util.Set;

public abstract class RangeSupport {

    public static final boolean containsCompatibleRange(Range searchRange, Set availableRanges) {
        if (searchRange.isFullySpecified()) {
            return availableRanges.contains(searchRange);
        }
        Iterator iterator = availableRanges.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return false;
            }
            Range supportedRange = (Range)iterator.next();
            // Each member of the set is required to be fully specified, checked through
            // Assertions.check.
            Assertions.check("Fully specified range is not actually fully specified.", supportedRange.isFullySpecified());

            int audioProfile = searchRange.value;
            int key = supportedRange.value;
            // A search value of 0 matches any member value.
            if (audioProfile != key && audioProfile != 0) {
                continue;
            }
            Assertions.check("Fully specified range is not actually fully specified.", supportedRange.isFullySpecified());
            int checkRuntimeException = searchRange.kind;
            int rateBps = supportedRange.kind;
            // kind passes when it is 0, equals the member's kind, or is 2 against a member whose
            // kind is not 1; for example, search kind 2 matches member kind 3 but not kind 1.
            if (checkRuntimeException != 0 && (checkRuntimeException != 2 || rateBps == 1) && checkRuntimeException != rateBps) {
                continue;
            }
            return true;
        }
    }
}
