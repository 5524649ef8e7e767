// Stand-in for the Kotlin standard library (synchronized lazy value), handing on to kotlin.Lazy.
package qd;

public class l_2 {
    private final kotlin.Lazy<Object> lazy;

    /** The initializer runs once, on the first getValue. */
    public l_2(de.a_2 initializer) {
        this.lazy = kotlin.LazyKt.lazy(initializer::a);
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
