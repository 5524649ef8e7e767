// Stand-in for the Flutter embedding (event sink).
package tb;

public interface EventSink extends g_2 {
}
