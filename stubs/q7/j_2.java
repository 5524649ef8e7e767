// Stand-in for Google Play services Tasks (a task that completes once, with a result or a failure).
package q7;

public class j_2 {
    private boolean complete;
    private Object result;
    private Exception failure;

    /** Completes the task with the result; false if it was already complete. */
    public synchronized boolean d(Object value) {
        if (complete) {
            return false;
        }
        complete = true;
        result = value;
        return true;
    }

    /** Fails the task; false if it was already complete. */
    public synchronized boolean e(Exception error) {
        if (complete) {
            return false;
        }
        complete = true;
        failure = error;
        return true;
    }

    /** Whether the task completed without a failure. */
    public synchronized boolean i() {
        return complete && failure == null;
    }

    /** The result; null while running or after a failure. */
    public synchronized Object g() {
        return result;
    }

    /** The failure, or null. */
    public synchronized Exception f() {
        return failure;
    }
}
