// Stand-in for the Flutter embedding (engine: the Dart executor's messenger and the platform views).
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.plugin.platform.PlatformViewRegistry;

public class FlutterEngine {
    private final jb.d_2 dartExecutor = new jb.d_2();
    private final PlatformViewRegistry platformViewRegistry;

    public FlutterEngine(Context context) {
        this.platformViewRegistry = new PlatformViewRegistry(context);
    }

    public jb.d_2 getDartExecutor() {
        return dartExecutor;
    }

    public PlatformViewRegistry getPlatformViewRegistry() {
        return platformViewRegistry;
    }
}
