package camera.android.pigeon;

import kotlin.jvm.functions.Function2;

public abstract class SuspendIntrinsics {
    /**
     * Starts block with receiver and completion on the caller's thread, without a dispatcher. The
     * result is the block's value or the suspended marker; a failure is thrown.
     */
    public static Object startUninterceptedOrReturn(Function2 block, Object receiver, se.r_2 completion) {
        return block.invoke(receiver, completion);
    }
}
