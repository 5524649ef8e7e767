package app.tasks;

import app.functions.Transform;

/**
 * Runs the blocks it is given.
 */
public interface Scheduler extends Transform {
}
