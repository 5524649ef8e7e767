package nodes;

/** Holds the place until a higher level bids. */
public class Marker extends Node {
    public Marker(int level) {
        super(level);
    }
}
