package inject;

/**
 * Hands out one bound value of a dependency graph.
 */
public interface ValueProvider {
    Object get();
}
