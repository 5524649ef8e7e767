/*
 * Presents a map's entries as a collection whose size field is fixed at 1. Iteration and array
 * copying share a list view that is built lazily over this collection and cached in asList.
 * Membership is checked against the map itself.
 */
package camera.android.pigeon;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableSetOfEntries extends ImmutableCollection {
	public final transient ImmutableMap map;
	public final transient Object[] entries;
	public final transient int size = 1;

	public ImmutableSetOfEntries(ImmutableMap map, Object[] entries) {
		this.map = map;
		this.entries = entries;
	}

	@Override
	public final int copyIntoArray(Object[] dest) {
		ImmutableList list;
		// Whichever of copyIntoArray or iterator runs first builds the RegularImmutableList and
		// caches it, so later calls reuse the same view.
		if (this.asList != null) {
			list = this.asList;
		} else {
			list = new RegularImmutableList(this);
			this.asList = list;
		}

		return list.copyIntoArray(dest);
	}

	@Override
	public final boolean contains(Object candidate) {
		if (candidate instanceof Map.Entry) {
			Map.Entry entry = (Map.Entry)candidate;
			Object key = entry.getKey();
			Object value = entry.getValue();
			// An entry matches when its value is non-null and equals map.get(key): for example,
			// (k, v) matches if the map maps k to v, while (k, null) never does, and objects that
			// are not entries are rejected.
			if (value != null && value.equals(this.map.get(key))) {
				return true;
			}

			return false;
		} else {
			return false;
		}
	}

	@Override
	public final Iterator iterator() {
		ImmutableList list;
		if (this.asList != null) {
			list = this.asList;
		} else {
			list = new RegularImmutableList(this);
			this.asList = list;
		}

		return list.listIterator(0);
	}

	@Override
	public final int size() {
		return this.size;
	}
}
