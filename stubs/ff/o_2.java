// Stand-in for a Kotlin lambda class of the webview_flutter_android plugin (pigeon reply handler).
package ff;

import kotlin.jvm.functions.Function1;

/** kind 17: hands the reply of a pigeon message to the callback it was made with. */
public final class o_2 implements tb.c_2 {
    public final Object b;

    public o_2(int kind, Object callback) {
        this.b = callback;
    }

    @Override
    public void g(Object reply) {
        ((Function1) b).invoke(reply);
    }
}
