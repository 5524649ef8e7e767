/*
 * Argument checks that throw at once: NullPointerException for a null value,
 * IllegalArgumentException for a bad string.
 */
package app.validation;

import android.text.TextUtils;

public final class Validation {
    private Validation() {
    }

    public static void checkNotNull(String message, Object value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkNotEmpty(String value) {
        // TextUtils.isEmpty treats null and zero length alike.
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }
}
