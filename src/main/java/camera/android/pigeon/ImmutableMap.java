package camera.android.pigeon;

/**
 * Read-only map that its key and entry views look values up in.
 */
public abstract class ImmutableMap {
    /**
     * Returns the value under key, or null when there is none.
     */
    public abstract Object get(Object key);
}
