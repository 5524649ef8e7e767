/*
 * Declares one method that builds and returns a session object.
 */
package transform;

public interface Transformer {
    Object buildSession();
}
