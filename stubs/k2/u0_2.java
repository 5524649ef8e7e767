// Stand-in for androidx.core (window insets controller below API 26: no light navigation bars).
package k2;

import android.view.View;
import android.view.Window;

public class u0_2 extends app.core.SystemBarsAppearance {
    public u0_2(Window window) {
        super(window);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
    }

    @Override
    public void setLightStatusBars(boolean light) {
        setVisibilityFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }
}
