// Stand-in for the Firebase Analytics measurement service (its growable character writer).
package com.google.android.gms.internal.measurement;

import java.util.Arrays;

/**
 * Characters written so far are c[0, b).
 */
public class cf_2 {
    public char[] c = new char[16];
    public int b;

    /** Makes room for count characters from position on. */
    public void f(int position, int count) {
        int needed = position + count;
        if (needed > c.length) {
            c = Arrays.copyOf(c, Math.max(needed, c.length * 2));
        }
    }

    public void c(String text) {
        f(b, text.length());
        text.getChars(0, text.length(), c, b);
        b += text.length();
    }
}
