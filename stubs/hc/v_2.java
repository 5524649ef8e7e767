// Stand-in for the webview_flutter_android plugin (JavaScript channel of a WebView).
package hc;

/** A channel JavaScript posts messages to; each message goes to Dart through the channel's API. */
public class v_2 {
    public final m_2 b;

    public v_2(m_2 api) {
        this.b = api;
    }
}
