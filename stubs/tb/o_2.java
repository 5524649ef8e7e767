// Stand-in for the Flutter embedding (method result: success, not implemented, error).
package tb;

public interface o_2 {
    void b(Object result);

    void c();

    void d(String code, String message, Object details);
}
