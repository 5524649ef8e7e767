package app.model;

/**
 * Connection settings shared by the specs an Owner creates.
 */
public final class Settings {
}
