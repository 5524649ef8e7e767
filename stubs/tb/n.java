// Stand-in for the Flutter embedding (method call handler).
package tb;

public interface n {
    void v(m_2 call, sb.q_2 result);
}
