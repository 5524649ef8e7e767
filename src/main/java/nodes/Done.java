package nodes;

/** A finished subscriber. */
public class Done extends Node {
    public Done(int level) {
        super(level);
    }
}
