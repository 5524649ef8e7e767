// Stand-in for the Kotlin runtime (a function of one argument, under another name).
package ac;

import kotlin.jvm.functions.Function1;

public interface d_2 extends Function1 {
}
