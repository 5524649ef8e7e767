package app.events;

/**
 * Told of the events of the object it is given to.
 */
public interface Listener {
}
