// Stand-in for androidx.core (window insets controller of API 35 and above).
package k2;

import android.view.Window;

public class x0_2 extends w0_2 {
    public x0_2(Window window) {
        super(window);
    }
}
