// Stand-in for the webview_flutter_android plugin (a pigeon API class; reading h loads it).
package hc;

public final class y0_2 {
    public static int h;

    private y0_2() {}
}
