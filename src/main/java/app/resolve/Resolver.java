package app.resolve;

import android.content.Context;

/**
 * Reads a value from a Context.
 */
public interface Resolver {
    String resolve(Context context);
}
