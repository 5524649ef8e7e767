package app.tasks;

/**
 * Work holding resources until it is released.
 */
public interface Task {
    void release();
}
