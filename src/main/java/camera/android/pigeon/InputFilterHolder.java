/*
 * Declares abstract hooks to transform an InputFilter array and to set enabled and focusable
 * flags.
 */
package camera.android.pigeon;

import android.text.InputFilter;

public abstract class InputFilterHolder {
    public abstract InputFilter[] applyFilters(InputFilter[] filters);

    public abstract void setEnabled(boolean enabled);

    public abstract void setFocusable(boolean focusable);
}
