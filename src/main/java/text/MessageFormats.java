package text;

import com.google.common.base.Strings;

/**
 * Fills each %s of a message template with the next argument, handing on to Guava.
 */
public class MessageFormats {

    public static String format(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }
}
