// Stand-in for the Flutter embedding (platform view: an Android view shown inside Flutter).
package io.flutter.plugin.platform;

import android.view.View;

public interface f_2 {
    View getView();

    void dispose();
}
