package concurrency;

/** State of one opener instance; each BiometricMigrator in the opener role makes its own. */
public final class SharedState {
}
