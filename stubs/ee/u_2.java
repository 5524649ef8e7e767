// Stand-in for the Kotlin runtime (type intrinsics: checks before a cast to a function type).
package ee;

public final class u_2 {
    private u_2() {}

    /**
     * Throws ClassCastException unless fn is null or a function taking arity arguments.
     */
    public static void b(int arity, Object fn) {
        boolean fits = arity == 1 ? fn instanceof de.l_2 : arity == 2 && fn instanceof de.p_2;
        if (fn != null && !fits) {
            throw new ClassCastException(fn.getClass().getName() + " cannot be cast to a function of arity " + arity);
        }
    }
}
