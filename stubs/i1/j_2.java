// Stand-in for CameraX video (callback of an encoder's output).
package i1;

public interface j_2 {
    /** The output format changed; config carries the new format. */
    void w(m_2 config);

    /** Encoded data is ready. */
    void o(h data);
}
