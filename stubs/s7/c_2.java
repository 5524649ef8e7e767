// Stand-in for Guava's string helpers (lenient formatting), handing on to Guava.
package s7;

import com.google.common.base.Strings;

public final class c_2 {
    private c_2() {}

    // Puts each argument in place of the next %s; extra arguments are appended in brackets.
    public static String p(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }
}
