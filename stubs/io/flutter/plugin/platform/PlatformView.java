// Stand-in for the Flutter embedding (platform view, under its readable name).
package io.flutter.plugin.platform;

public interface PlatformView extends f_2 {
}
