// Stand-in for CameraX (runnable lambda classes chosen by kind).
package a1;

/** kind 17: the shutdown's follow-up after the camera repository's deinit: completes its completer. */
public final class b_2 implements Runnable {
    public final Object c;

    public b_2(int kind, Object owner, Object completer) {
        this.c = completer;
    }

    @Override
    public void run() {
        ((q1.i_2) c).a(null);
    }
}
