/*
 * Carries one platform view creation request as final fields: id and view type, position and size
 * as doubles, a direction code, a DisplayMode and a buffer of creation parameters, for
 * PlatformViewCommands' create methods.
 */
package plugins;

import java.nio.ByteBuffer;

/** The arguments of a platform view creation request. */
public class PlatformViewArgs {
    public final int id;
    public final String viewType;
    public final double top;
    public final double left;
    public final double width;
    public final double height;
    public final int direction;
    public final DisplayMode displayMode;
    /**
     * Stored without copying, so reading it moves the position of the caller's buffer too.
     */
    public final ByteBuffer params;

    public PlatformViewArgs(int id, String viewType, double top, double left, double width, double height,
            int direction, DisplayMode displayMode, ByteBuffer params) {
        this.id = id;
        this.viewType = viewType;
        this.top = top;
        this.left = left;
        this.width = width;
        this.height = height;
        this.direction = direction;
        this.displayMode = displayMode;
        this.params = params;
    }
}
