package executor;

import kotlin.jvm.functions.Function2;

/**
 * Launched by ReferenceCounter once the last holder of a controller has let go: the unused
 * controller is closed, unless it was closed meanwhile.
 */
public final class IdleTask implements Function2 {
    private final SystemBarsController controller;

    /** Kind 4 is the only kind ReferenceCounter makes. */
    public IdleTask(SystemBarsController controller, Object continuation, int kind) {
        this.controller = controller;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        controller.close();
        return kotlin.Unit.INSTANCE;
    }
}
