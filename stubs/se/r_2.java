// Stand-in for kotlinx.coroutines (a scope coroutine that completes once).
package se;

public class r_2 {
    /**
     * Null while active. A test may set a failure state (ne.t_2) first, as a cancellation does.
     */
    public Object state;
    public boolean completedUndispatched;

    /**
     * Completes with proposed unless already completed or cancelled; returns the final state.
     */
    public Object S(Object proposed) {
        if (state == null) {
            state = proposed;
        }
        return state;
    }

    // Completes after the dispatcher failed.
    public Object R(Object proposed) {
        return S(proposed);
    }

    public void h0() {
        completedUndispatched = true;
    }
}
