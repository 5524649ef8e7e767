// Stand-in for the Flutter embedding (binary messenger, the engine's short name).
package kb;

public interface b_2 extends tb.f_2 {
}
