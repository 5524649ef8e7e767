package checks;

/**
 * Checks that a binding provided a value.
 */
public final class ProvisionChecks {
    private ProvisionChecks() {
    }

    public static void requireProvided(Object value) {
        if (value == null) {
            throw new NullPointerException("A binding provided null");
        }
    }
}
