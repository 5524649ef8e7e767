package camera.android.pigeon;

import java.util.Objects;

/**
 * List view of an entry set: element i is the set's entries[i], up to the set's size.
 */
public final class RegularImmutableList extends ImmutableList {
    public final ImmutableSetOfEntries set;

    public RegularImmutableList(ImmutableSetOfEntries set) {
        this.set = set;
    }

    @Override
    public Object get(int index) {
        Objects.checkIndex(index, set.size);
        return set.entries[index];
    }

    @Override
    public int size() {
        return set.size;
    }
}
