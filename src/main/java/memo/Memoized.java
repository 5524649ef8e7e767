package memo;

import inject.CachedProviders;

/**
 * The second graph's name for a provider that builds its value once: Memoized.of is
 * CachedProviders.of.
 */
public final class Memoized extends CachedProviders {
    private Memoized() {
        super(null);
    }
}
