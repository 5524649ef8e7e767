package functions;

/**
 * Base of the hash functions; each subclass gives its own equals, hashCode and toString.
 */
public abstract class BaseHashFunction {
}
