package core;

import android.content.res.Resources;

import timing.TimeSource;

/**
 * Strings read from the app's resources, with the time source for time-dependent text.
 */
public final class StringSource {
    public final Resources resources;
    public final TimeSource time;

    public StringSource(Resources resources, TimeSource time) {
        this.resources = resources;
        this.time = time;
    }
}
