// Stand-in for the Kotlin runtime (function of two arguments).
package de;

public interface p_2 {
    Object h(Object first, Object second);
}
