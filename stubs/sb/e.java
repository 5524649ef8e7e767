// Stand-in for the Flutter embedding (brightness of the system bar icons).
package sb;

public enum e {
    LIGHT,
    DARK
}
