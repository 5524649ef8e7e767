package app.inject;

import inject.ValueProvider;

/**
 * The app's name for a provider of one value.
 */
public interface Provider extends ValueProvider {
}
