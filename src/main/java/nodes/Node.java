package nodes;

/** A subscriber state; a higher level outbids a lower one. */
public abstract class Node {
    public final int level;

    protected Node(int level) {
        this.level = level;
    }
}
