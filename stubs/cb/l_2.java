// Stand-in for the mobile_scanner plugin (a callback of one value).
package cb;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1 {
}
