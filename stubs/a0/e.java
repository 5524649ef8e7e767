// Stand-in for a Kotlin lambda class of the webview_flutter_android plugin (reply callback).
package a0;

/** kind 7: the callback of JavaScriptChannel.postMessage, which ignores the reply. */
public final class e implements hc.f_2 {
    public e(int kind) {
    }

    @Override
    public Object invoke(Object reply) {
        return null;
    }
}
