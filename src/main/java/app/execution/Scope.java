package app.execution;

/**
 * The scope a flow runs in; GLOBAL lives as long as the process.
 */
public final class Scope {
    public static final Scope GLOBAL = new Scope();

    private Scope() {
    }
}
