package executor;

import kotlin.jvm.functions.Function2;

/**
 * Launched by SystemBarsController.close on the controller's scope: releases what the controller
 * guards, the AutoCloseable held in listenersByCallback, if any.
 */
public final class CloseTask implements Function2 {
    private final SystemBarsController controller;

    /** Kind 1 is the only kind SystemBarsController makes. */
    public CloseTask(SystemBarsController controller, Object continuation, int kind) {
        this.controller = controller;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Object resource = controller.listenersByCallback;
        if (resource instanceof AutoCloseable) {
            try {
                ((AutoCloseable) resource).close();
            } catch (Exception e) {
                throw new IllegalStateException("Close failed", e);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
