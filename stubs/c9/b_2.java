// Stand-in for the Firebase encoders API (encoding exception).
package c9;

public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
