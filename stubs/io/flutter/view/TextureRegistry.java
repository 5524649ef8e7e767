// Stand-in for the Flutter embedding (texture registry: surface producers).
package io.flutter.view;

import android.view.Surface;

public interface TextureRegistry {
    /** A surface whose frames Flutter shows as a texture. */
    interface SurfaceProducer {
        void setCallback(Callback callback);

        void setSize(int width, int height);

        Surface getSurface();

        /** Told of the surface's life by the engine. */
        interface Callback {
        }
    }
}
