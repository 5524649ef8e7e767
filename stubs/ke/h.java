// Stand-in for the Kotlin standard library (text: padStart).
package ke;

public final class h {
    private h() {}

    /** The text padded at the start with '0' to the given length. */
    public static String u(int length, String text) {
        StringBuilder padded = new StringBuilder();
        for (int i = text.length(); i < length; i++) {
            padded.append('0');
        }
        return padded.append(text).toString();
    }
}
