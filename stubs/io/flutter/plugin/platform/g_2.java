// Stand-in for the Flutter embedding (platform view factory).
package io.flutter.plugin.platform;

import android.content.Context;

public abstract class g_2 {
    /** Builds the view for the id Flutter gave it, with the creation arguments. */
    public abstract f_2 a(int viewId, Context context, Object args);
}
