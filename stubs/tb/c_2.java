// Stand-in for the Flutter embedding (reply callback of a message).
package tb;

public interface c_2 {
    void g(Object reply);
}
