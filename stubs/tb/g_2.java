// Stand-in for the Flutter embedding (event sink of an event channel).
package tb;

public interface g_2 {
    void b(Object event);
}
