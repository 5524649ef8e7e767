// Stand-in for the webview_flutter_android plugin (callback that gets a Result).
package hc;

import kotlin.jvm.functions.Function1;

public interface f_2 extends Function1 {
}
