// Stand-in for CameraX (runnable lambda classes chosen by kind).
package a1;

/** kind 17: resets the encoder's codec callback (i1.v_2), which then drops late codec events. */
public final class e implements Runnable {
    public final Object b;

    public e(int kind, Object target) {
        this.b = target;
    }

    @Override
    public void run() {
        ((i1.v_2) b).j = true;
    }
}
