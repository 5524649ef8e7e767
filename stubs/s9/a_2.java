// Stand-in for ML Kit internals (a candidate ranked by its score a()).
package s9;

public class a_2 {
    private final float score;

    public a_2(float score) {
        this.score = score;
    }

    public float a() {
        return score;
    }
}
