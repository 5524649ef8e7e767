// Stand-in for the Flutter embedding (method result answered with a map).
package tb;

public interface MapResult extends o_2 {
}
