// Stand-in for the Flutter embedding (platform view registry and the engine's view creation).
package io.flutter.plugin.platform;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Factories by view type; creating a view of a type asks that type's factory, disposing ends it. */
public class PlatformViewRegistry {
    private final Context context;
    private final Map<String, g_2> factories = new HashMap<>();
    private final Map<Integer, f_2> views = new HashMap<>();

    public PlatformViewRegistry(Context context) {
        this.context = context;
    }

    /** False when the type already has a factory. */
    public boolean registerViewFactory(String viewTypeId, g_2 factory) {
        return factories.putIfAbsent(viewTypeId, factory) == null;
    }

    /** What the engine does when Flutter asks for a view of the type. */
    public f_2 create(int viewId, String viewTypeId, Object args) {
        g_2 factory = factories.get(viewTypeId);
        if (factory == null) {
            throw new IllegalStateException("Trying to create a platform view of unregistered type: " + viewTypeId);
        }
        f_2 view = factory.a(viewId, context, args);
        views.put(viewId, view);
        return view;
    }

    public void dispose(int viewId) {
        f_2 view = views.remove(viewId);
        if (view != null) {
            view.dispose();
        }
    }
}
