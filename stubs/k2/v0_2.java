// Stand-in for androidx.core (window insets controller of API 26 to 29).
package k2;

import android.view.View;
import android.view.Window;

public class v0_2 extends u0_2 {
    public v0_2(Window window) {
        super(window);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        setVisibilityFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }
}
