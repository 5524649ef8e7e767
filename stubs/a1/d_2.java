// Stand-in for a Kotlin lambda of CameraX (a function whose result is Void).
package a1;

import kotlin.jvm.functions.Function1;

public interface d_2 extends Function1 {
}
