/*
 * Hands out one new ArCoreView for each platform view request, building every view from the
 * activity and messenger captured at construction along with the requested view id.
 */
package app.arcore;

import android.app.Activity;
import android.content.Context;

import dev.zernanvash.juanderquest.MainActivity;

import io.flutter.plugin.platform.f_2;
import io.flutter.plugin.platform.g_2;

public final class ArPlatformViewFactory extends g_2 {
    public final Activity activity;
    public final tb.f_2 messenger;

    public ArPlatformViewFactory(MainActivity activity, jb.d_2 messenger) {
        super();
        // getClass throws NullPointerException at once on a null activity or messenger, before any
        // field is set.
        activity.getClass();
        messenger.getClass();
        this.activity = activity;
        this.messenger = messenger;
    }

    @Override
    public final f_2 a(int viewId, Context context, Object args) {
        // A null context fails here even though the view is built from the stored activity.
        context.getClass();
        return new ArCoreView(this.activity, this.messenger, viewId);
    }

}
