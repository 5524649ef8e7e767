// Stand-in for the webview_flutter_android plugin (pigeon instance manager).
package hc;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/** The native instances known to Dart, by identity. */
public class c_2 {
    public final Set<Object> a = Collections.newSetFromMap(new IdentityHashMap<>());

    /** Whether the instance is held here. */
    public boolean d(Object instance) {
        return a.contains(instance);
    }
}
