package holders;

/**
 * Holds two values; callers cast each to the type they put in.
 */
public class Holder {
    public final Object primary;
    public final Object secondary;

    public Holder(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
