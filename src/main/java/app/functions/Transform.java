package app.functions;

/**
 * Turns an input into a result: a component factory turns its resolved dependencies into the
 * component's instance, a dispatcher runs the block it is given.
 */
public interface Transform extends functions.Transform {
}
