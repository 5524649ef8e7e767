// Stand-in for CameraX video (input buffer of an encoder).
package i1;

public class p_2 {
    /** The codec's index of this buffer. */
    public int a;
}
