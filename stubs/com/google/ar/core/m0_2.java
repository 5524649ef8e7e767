// Stand-in for ARCore (the status an install request reports).
package com.google.ar.core;

public enum m0_2 {
    ACCEPTED,
    CANCELLED,
    COMPLETED
}
