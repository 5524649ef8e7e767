package tasks;

/** A timed task's finish callback. */
public interface Task {
    void cancelTimer();
}
