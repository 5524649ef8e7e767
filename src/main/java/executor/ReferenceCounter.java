/*
 * Guards a one-time release with an atomic flag so that repeated or concurrent release calls act
 * only once. The first caller to flip the flag gets true, and every later caller gets false.
 */
package executor;

import kotlinx.atomicfu.AtomicBoolean;
import kotlinx.atomicfu.AtomicFU;

import ne.d0_2;

/**
 * kind 0 releases a listener and kind 1 decrements a controller's count; both act only on the
 * call that sets released.
 */
public final class ReferenceCounter {
    public final Object target;
    public final AtomicBoolean released;
    public final int kind;

    public ReferenceCounter(we.b_2 listener) {
        kind = 0;
        target = listener;
        released = AtomicFU.atomic(false);
    }

    public ReferenceCounter(SystemBarsController controller) {
        kind = 1;
        target = controller;
        released = AtomicFU.atomic(false);
    }

    /**
     * Both kinds report the same flag, which is true once any release call has succeeded.
     */
    public final boolean isFinished() {
        switch (kind) {
            case 0:
                return this.released.getValue();

            default:
                return this.released.getValue();
        }
    }

    public final boolean release() {
        switch (kind) {
            case 0: {
                boolean isSuccess = false;
                // compareAndSet lets exactly one caller through even under a race. Only that
                // caller hands the listener to we.c_2.a.
                if (this.released.compareAndSet(false, true)) {
                    we.c_2.a((we.b_2) target);
                    isSuccess = true;
                }
                return isSuccess;
            }
            default:
                boolean isSuccess = false;
                // Only the call that sets released touches the controller, so one holder
                // decrements the count only once.
                if (this.released.compareAndSet(false, true)) {
                    SystemBarsController controller = (SystemBarsController) target;
                    // The decrement runs under the controller's lock, the same lock setValue uses
                    // for version and notifying, so the count and the notifying check are read
                    // together. At exactly 0 with no pass running, an IdleTask goes to d0_2.q with
                    // value as the scope, and the result replaces listeners.
                    synchronized (controller.lock) {
                        int newCount = controller.version - 1;
                        controller.version = newCount;
                        if (newCount == 0 && !controller.notifying) {
                            controller.listeners = d0_2.q((ne.a0_2) controller.value, null, null, new IdleTask(controller, null, 4), 3);
                        }
                    }
                    isSuccess = true;
                }
                return isSuccess;
        }
    }
}
