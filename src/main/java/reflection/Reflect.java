package reflection;

/**
 * Names of a class as the program shows them.
 */
public final class Reflect {
    private final Class type;

    private Reflect(Class type) {
        this.type = type;
    }

    public static Reflect of(Class type) {
        return new Reflect(type);
    }

    /**
     * The class's simple name, or null for an anonymous class, which has none.
     */
    public String simpleName() {
        return type.isAnonymousClass() ? null : type.getSimpleName();
    }
}
