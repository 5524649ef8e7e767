// Stand-in for the Flutter embedding (platform channel: b is its method channel to Dart).
package sb;

public class c_2 {
    public final Object b;

    public c_2(ea.x_2 channel) {
        this.b = channel;
    }
}
