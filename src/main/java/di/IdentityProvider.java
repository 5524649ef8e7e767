/*
 * Supplies a new value on each get: id 0 builds a CachePolicy, and every other id returns a new
 * TimeSource. The ApplicationComponent argument is not kept.
 */
package di;

import cache.CachePolicy;

import errors.Errors;

import inject.ValueProvider;

import timing.TimeSource;

public final class IdentityProvider
implements ValueProvider {
    public final int id;

    public IdentityProvider(ApplicationComponent applicationComponent, int n) {
        this.id = n;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0: {
                // bit 1 marks "limit" as set, bit 2 marks "timeToLiveMillis" as set
                byte limitFlag = (byte)1;
                // 1 | 2 gives 3, so the test that follows takes the branch with the plain new
                // CachePolicy().
                byte setFlags = (byte)(limitFlag | 2);
                CachePolicy cachePolicy;
                if (setFlags == 3) {
                    cachePolicy = new CachePolicy();
                } else {
                    StringBuilder builder = new StringBuilder();
                    // Each flag bit that is clear appends its property name; with flags 1, for
                    // example, the message would end in " timeToLiveMillis".
                    if ((setFlags & 1) == 0) {
                        builder.append(" limit");
                    }
                    if ((setFlags & 2) == 0) {
                        builder.append(" timeToLiveMillis");
                    }
                    Errors.raise("Missing required properties:", builder);
                    cachePolicy = null;
                }
                return cachePolicy;
            }
        }
        return new TimeSource();
    }
}
