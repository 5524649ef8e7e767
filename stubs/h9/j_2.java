// Stand-in for the webview_flutter_android plugin (an instance's identifier in the instance manager).
package h9;

public class j_2 {
    public final long b;

    public j_2(long identifier) {
        this.b = identifier;
    }
}
