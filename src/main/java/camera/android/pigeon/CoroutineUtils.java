/*
 * Starts a suspending block at once on the calling thread and turns its first outcome into either
 * a completed value or the COROUTINE_SUSPENDED marker, reporting failures through the given
 * coroutine.
 */
package camera.android.pigeon;

import kotlin.jvm.functions.Function2;

public abstract class CoroutineUtils {
    public static final Object startCoroutineUndispatched(se.r_2 coroutine, boolean catchException, se.r_2 receiver, Function2 block) {
        try {
            Object result;
            try {
                // Lets the catch of ne.j0_2 below compile.
                if (false) {
                    throw (ne.j0_2) null;
                }
                // A block that is not a BaseContinuationImpl goes through
                // startUninterceptedOrReturn; one that is gets an arity-2 check and is invoked
                // directly.
                if (!(block instanceof kotlin.coroutines.jvm.internal.BaseContinuationImpl)) {
                    result = SuspendIntrinsics.startUninterceptedOrReturn(block, receiver, coroutine);
                } else {
                    kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                    result = block.invoke(receiver, coroutine);
                }
            } catch (ne.j0_2 e) {
                // The wrapped cause is reported to the coroutine as a ne.t_2 before being
                // rethrown.
                Throwable cause = e.a;
                coroutine.R(new ne.t_2(false, cause));
                throw cause;
            } catch (Throwable th) {
                // Any other failure becomes the result, so S below can process it.
                result = new ne.t_2(false, th);
            }
            Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (result != suspended) {
                Object state = coroutine.S(result);
                // A state equal to ne.d0_2.e skips h0 and falls through to returning the
                // suspension marker.
                if (state != ne.d0_2.e) {
                    coroutine.h0();
                    if (state instanceof ne.t_2) {
                        if (!catchException) {
                            Throwable cause = ((ne.t_2) state).a;
                            // When catchException is false and the cause is a ne.z1_2 whose a is
                            // this coroutine, the block's own result or failure wins over the
                            // state's cause.
                            if (cause instanceof ne.z1_2 && ((ne.z1_2) cause).a == coroutine) {
                                if (result instanceof ne.t_2) {
                                    throw ((ne.t_2) result).a;
                                }
                                return result;
                            }
                        }
                        throw ((ne.t_2) state).a;
                    }
                    return ne.d0_2.x(state);
                }
            }
            return suspended;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
