package text;

import java.util.Locale;

/**
 * Fills each %s of a message template with the next argument.
 */
public class MessageFormats {

    public static String format(String template, Object... args) {
        return String.format(Locale.ROOT, template, args);
    }
}
