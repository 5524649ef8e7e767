// Stand-in for the Kotlin runtime (coroutine intrinsics: the suspended marker).
package vd;

public enum a_2 {
    COROUTINE_SUSPENDED
}
