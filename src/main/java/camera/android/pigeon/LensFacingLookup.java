/*
 * Scans LensFacing.VALUES in order and returns the first constant whose value field equals the
 * argument, or null when none does.
 */
package camera.android.pigeon;

import java.util.Iterator;
import lens.LensFacing;

public abstract class LensFacingLookup {
	public static LensFacing findByValue(int value) {
		Iterator iterator = LensFacing.VALUES.iterator();

		while (true) {
			Object candidate = null;
			if (iterator.hasNext()) {
				candidate = iterator.next();
				if (((LensFacing)candidate).value != value) {
					continue;
				}
			}

			// Reached either on a match or once the iterator is exhausted, in which case candidate
			// is still null.
			return (LensFacing)candidate;
		}
	}
}
