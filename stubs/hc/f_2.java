// Stand-in for the webview_flutter_android plugin (callback that gets a Result).
package hc;

public interface f_2 extends de.l_2 {
}
