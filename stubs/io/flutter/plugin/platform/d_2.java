// Stand-in for the Flutter embedding (system UI visibility listener of the platform plugin b).
package io.flutter.plugin.platform;

public class d_2 {
    public final Plugin b;

    public d_2(Plugin plugin) {
        this.b = plugin;
    }

    /** The platform plugin: d is its platform channel. */
    public static class Plugin {
        public final Object d;

        public Plugin(sb.c_2 platformChannel) {
            this.d = platformChannel;
        }
    }
}
