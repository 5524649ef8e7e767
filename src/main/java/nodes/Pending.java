package nodes;

/** A subscriber being set up. */
public class Pending extends Node {
    public Pending(int level) {
        super(level);
    }
}
