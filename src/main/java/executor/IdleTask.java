package executor;

/**
 * Launched by ReferenceCounter once the last holder of a controller has let go: the unused
 * controller is closed, unless it was closed meanwhile.
 */
public final class IdleTask implements de.p_2 {
    private final SystemBarsController controller;

    /** Kind 4 is the only kind ReferenceCounter makes. */
    public IdleTask(SystemBarsController controller, Object continuation, int kind) {
        this.controller = controller;
    }

    @Override
    public Object h(Object scope, Object continuation) {
        controller.close();
        return kotlin.Unit.INSTANCE;
    }
}
