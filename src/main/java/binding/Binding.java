package binding;

import inject.ValueProvider;

/**
 * A provider kept in a component field.
 */
public interface Binding extends ValueProvider {
}
