// Stand-in for the Kotlin runtime (function of no arguments).
package de;

public interface a_2 {
    Object a();
}
