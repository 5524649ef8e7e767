// Stand-in for the Flutter embedding (system chrome style: bar colours, icon brightness, contrast).
package e4;

/**
 * a status bar colour, b navigation bar icon brightness, c navigation bar divider colour, d status
 * bar icon brightness, e_2 status bar contrast enforced, f navigation bar colour, g navigation bar
 * contrast enforced; null leaves that part as it is.
 */
public class f_2 {
    public final Integer a;
    public final sb.e b;
    public final Integer c;
    public final sb.e d;
    public final Boolean e_2;
    public final Integer f;
    public final Boolean g;

    public f_2(Integer statusBarColor, sb.e navigationBarIconBrightness, Integer navigationBarDividerColor,
               sb.e statusBarIconBrightness, Boolean statusBarContrastEnforced, Integer navigationBarColor,
               Boolean navigationBarContrastEnforced) {
        this.a = statusBarColor;
        this.b = navigationBarIconBrightness;
        this.c = navigationBarDividerColor;
        this.d = statusBarIconBrightness;
        this.e_2 = statusBarContrastEnforced;
        this.f = navigationBarColor;
        this.g = navigationBarContrastEnforced;
    }
}
