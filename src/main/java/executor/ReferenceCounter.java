package executor;

import app.core.od_2;

import ne.d0_2;

/**
 * kind 0 releases a listener and kind 1 decrements a controller's count; both act at most when
 * counter.a() reports true.
 */
public final class ReferenceCounter {
    public final Object target;
    public final me.a_2 counter;
    public final int kind;

    public ReferenceCounter(we.b_2 listener) {
        kind = 0;
        target = listener;
        counter = od_2.a(false);
    }

    public ReferenceCounter(SystemBarsController controller) {
        kind = 1;
        target = controller;
        counter = od_2.a(false);
    }

    public final boolean isFinished() {
        switch (kind) {
            case 0:
                return this.counter.b();

            default:
                return this.counter.b();
        }
    }

    public final boolean release() {
        switch (kind) {
            case 0: {
                boolean isSuccess = false;
                if (this.counter.a()) {
                    we.c_2.a((we.b_2) target);
                    isSuccess = true;
                }
                return isSuccess;
            }
            default:
                boolean isSuccess = false;
                // Only a call for which counter.a() returns true touches the controller, so one
                // holder decrements the count only once per such result.
                if (this.counter.a()) {
                    SystemBarsController controller = (SystemBarsController) target;
                    synchronized (controller.lock) {
                        int newCount = controller.version - 1;
                        controller.version = newCount;
                        // When the count reaches 0 and the controller is not closed, an idle task
                        // is launched on its scope and kept in listeners.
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
