package plugins;

/** A platform view's new logical size. */
public class Size {
    public final int id;
    public final double width;
    public final double height;

    public Size(int id, double width, double height) {
        this.id = id;
        this.width = width;
        this.height = height;
    }
}
