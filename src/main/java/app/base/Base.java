/*
 * Abstract Provider base that exposes one static Factory, built with argument 1, shared by every
 * subclass.
 */
package app.base;

import app.factory.Factory;
import app.inject.Provider;

public abstract class Base implements Provider {
    public static final Factory DEFAULT_INSTANCE = new Factory(1);
}
