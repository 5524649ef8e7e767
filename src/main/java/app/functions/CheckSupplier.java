package app.functions;

/**
 * Supplies a Boolean check result; it may throw ClassNotFoundException or NoSuchMethodException
 * undeclared, as reflective Kotlin lambdas do.
 */
public interface CheckSupplier {
    Object get();
}
