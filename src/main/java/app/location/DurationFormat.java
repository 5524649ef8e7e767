package app.location;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Formats a millisecond duration as compact units, largest first, skipping any unit that is zero:
 * 90061001 gives "1d1h1m1s1ms".
 */
public abstract class DurationFormat {
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ROOT);
    public static final StringBuilder buffer;

    static {
        new SimpleDateFormat("MM-dd HH:mm:ss", Locale.ROOT);
        buffer = new StringBuilder(33);
    }

    /**
     * Appends a short human-readable representation of the specified duration to
     * the string builder.
     *
     * @param duration The duration in milliseconds.
     * @param sb The string builder, must not be null.
     */
    public static void appendDuration(long duration, StringBuilder sb) {
        // Zero would otherwise append nothing, because every unit branch below is skipped.
        if (duration == 0) {
            sb.append("0s");
            return;
        }

        // Only presizes the builder; it still grows if more characters are appended.
        sb.ensureCapacity(sb.length() + 27);

        // If the duration is negative, print the sign and negate it.
        // Use a separate branch when duration is MIN_VALUE since it
        // cannot be directly negated.
        boolean ms = false;
        if (duration < 0) {
            sb.append("-");
            if (duration != Long.MIN_VALUE) {
                duration = -duration;
            } else {
                // MIN_VALUE has no positive long, so MAX_VALUE stands in one millisecond short.
                // That millisecond is added back after days are taken off: the remainder 25975807
                // becomes 25975808, which stays below one day.
                ms = true;
                duration = Long.MAX_VALUE;
            }
        }

        // Print days.
        if (duration >= MILLIS_IN_DAY) {
            sb.append(duration / MILLIS_IN_DAY);
            sb.append("d");
            duration %= MILLIS_IN_DAY;
        }

        // Print hours.
        if (ms) duration++;
        if (duration >= MILLIS_IN_HOUR) {
            sb.append(duration / MILLIS_IN_HOUR);
            sb.append("h");
            duration %= MILLIS_IN_HOUR;
        }

        // Print minutes.
        if (duration >= MILLIS_IN_MINUTE) {
            sb.append(duration / MILLIS_IN_MINUTE);
            sb.append("m");
            duration %= MILLIS_IN_MINUTE;
        }

        // Print seconds.
        if (duration >= MILLIS_IN_SECOND) {
            sb.append(duration / MILLIS_IN_SECOND);
            sb.append("s");
            duration %= MILLIS_IN_SECOND;
        }

        // Print milliseconds.
        if (duration > 0) {
            sb.append(duration);
            sb.append("ms");
        }
    }

    private static final long MILLIS_IN_SECOND = 1000;
    private static final long MILLIS_IN_MINUTE = 60 * MILLIS_IN_SECOND;
    private static final long MILLIS_IN_HOUR = 60 * MILLIS_IN_MINUTE;
    private static final long MILLIS_IN_DAY = 24 * MILLIS_IN_HOUR;
}
