// Stand-in for the webview_flutter_android plugin (a pigeon API class; reading d loads it).
package hc;

public final class g1_2 {
    public static int d;

    private g1_2() {}
}
