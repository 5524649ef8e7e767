// Stand-in for CameraX audio (buffered audio stream: frame size h, buffer size l, in bytes).
package e1;

public class o_2 {
    public final int h;
    public int l;

    public o_2(int frameSize, int bufferSize) {
        this.h = frameSize;
        this.l = bufferSize;
    }
}
