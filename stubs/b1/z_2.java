// Stand-in for CameraX (runnable lambda classes chosen by kind).
package b1;

/** kinds 3 and 5: hands a postview bitmap or a captured image to the pipeline's callback. */
public final class z_2 implements Runnable {
    public final Object b;
    public final Object c;

    public z_2(int kind, Object pipeline, Object item) {
        this.b = pipeline;
        this.c = item;
    }

    @Override
    public void run() {
        yb.v1_2.b(c, (kotlin.jvm.functions.Function1) ((j0.f_2) b).d.d);
    }
}
