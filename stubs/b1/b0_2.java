// Stand-in for CameraX (consumer lambda classes chosen by kind).
package b1;

import android.view.Surface;

import androidx.core.util.Consumer;

/** kind 2: releases the surface once the camera is done with it. */
public final class b0_2 implements Consumer<Object> {
    public final Object b;

    public b0_2(int kind, Object target) {
        this.b = target;
    }

    @Override
    public void accept(Object result) {
        ((Surface) b).release();
    }
}
