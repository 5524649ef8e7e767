// Stand-in for ARCore (the shared install request).
package com.google.ar.core;

public class b0_2 {
    public static final b0_2 m = new b0_2();

    /** Whether the requesting app is brought back once the install completes; the host sets it. */
    public volatile boolean d;
}
