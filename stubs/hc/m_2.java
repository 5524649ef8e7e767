// Stand-in for the webview_flutter_android plugin (pigeon API of the JavaScript channel).
package hc;

/** The Dart-facing API of JavaScript channels, bound to the registrar that owns the messenger. */
public class m_2 {
    public final executor.WebViewApiRegistrar a;

    public m_2(executor.WebViewApiRegistrar registrar) {
        this.a = registrar;
    }
}
