package app.core;

/**
 * An index range of fixed size, 0 to size - 1.
 */
public class IndexBase {
    public final int size;

    public IndexBase(int size) {
        this.size = size;
    }
}
