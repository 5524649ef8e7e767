// Stand-in for androidx.core (window insets controller of API 30 and above).
package k2;

import android.view.Window;
import android.view.WindowInsetsController;

public class w0_2 extends app.core.SystemBarsAppearance {
    public w0_2(Window window) {
        super(window);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light);
    }

    private void setAppearance(int appearance, boolean set) {
        // Only the appearance is set; androidx also sets the matching legacy system UI visibility
        // flag.
        window.getInsetsController().setSystemBarsAppearance(set ? appearance : 0, appearance);
    }
}
