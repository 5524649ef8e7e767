package source;

/**
 * The source of contexts that the cache reads.
 */
public final class ContextSource {
}
