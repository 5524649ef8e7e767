/*
 * Presents a map's keys as a collection, answering membership through map lookups and delegating
 * iteration and array copying to the held list.
 */
package camera.android.pigeon;

import java.util.Iterator;

public final class ImmutableMapKeySet extends ImmutableCollection {
	public final transient ImmutableMap map;
	public final transient ImmutableEntryList keys;

	public ImmutableMapKeySet(ImmutableMap map, ImmutableEntryList list) {
		this.map = map;
		this.keys = list;
	}

	@Override
	public final int copyIntoArray(Object[] dest) {
		return this.keys.copyIntoArray(dest);
	}

	@Override
	public final boolean contains(Object candidate) {
		// A key is reported present only when the map returns a non-null value for it.
		return this.map.get(candidate) != null;
	}

	@Override
	public final Iterator iterator() {
		return this.keys.listIterator(0);
	}

	@Override
	public final int size() {
		// Checks that map is non-null, then reports a fixed size of 1.
		this.map.getClass();
		return 1;
	}
}
