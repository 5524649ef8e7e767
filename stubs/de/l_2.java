// Stand-in for the Kotlin runtime (function of one argument).
package de;

public interface l_2 {
    Object g(Object arg);
}
