package app.core;

/**
 * How an integer field is written.
 */
public enum Mode {
    DEFAULT
}
