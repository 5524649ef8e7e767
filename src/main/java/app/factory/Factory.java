package app.factory;

/**
 * The factory of the given kind with no value.
 */
public class Factory extends app.factories.Factory {
    public Factory(int kind) {
        super(kind, null);
    }
}
