// Stand-in for CameraX (the shared value a completed void operation yields).
package a1;

public final class l_2 {
    public static final l_2 b = new l_2();

    private l_2() {}
}
