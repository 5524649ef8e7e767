// Stand-in for the Flutter embedding (binary messenger, short name).
package tb;

public interface f_2 extends BinaryMessenger {
}
