// Stand-in for the Flutter embedding (message codec).
package tb;

public interface l_2 {
    Object encodeMessage(Object message);

    Object decodeMessage(Object encoded);
}
