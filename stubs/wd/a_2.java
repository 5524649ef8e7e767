// Stand-in for the Kotlin runtime (base class of compiled suspend lambdas).
package wd;

/**
 * A suspend lambda compiled as its own continuation, so it can be invoked directly.
 */
public abstract class a_2 {}
