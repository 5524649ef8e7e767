// Stand-in for the Flutter embedding (method call: name and arguments).
package tb;

import java.util.Map;

public class m_2 {
    public final String a;
    public final Object b;

    public m_2(String method, Object arguments) {
        this.a = method;
        this.b = arguments;
    }

    /** The named argument of a map of arguments; null without arguments. */
    public Object a(String key) {
        return b == null ? null : ((Map<?, ?>) b).get(key);
    }
}
