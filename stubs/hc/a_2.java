// Stand-in for the webview_flutter_android plugin (error reported to Dart: code, message, details).
package hc;

public class a_2 extends RuntimeException {
    public final String a;
    public final Object b;

    public a_2(String code, String message, Object details) {
        super(message);
        this.a = code;
        this.b = details;
    }
}
