// Stand-in for the webview_flutter_android plugin (a pigeon API class; reading c loads it).
package hc;

public final class c1_2 {
    public static int c;

    private c1_2() {}
}
