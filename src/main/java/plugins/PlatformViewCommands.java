package plugins;

import support.ResultAdapter;

/** What the engine's platform-views controller does for the platform views channel. */
public interface PlatformViewCommands {
    boolean usesHybridOnly();

    void createForHybridOnlyMode(PlatformViewArgs arguments);

    void createHybridView(PlatformViewArgs arguments);

    /** The texture id, or -2 when the view fell back to hybrid mode. */
    long createTextureView(PlatformViewArgs arguments);

    void offset(int id, double top, double left);

    void resize(Size size, ResultAdapter onComplete);

    void clearFocus(int id);

    void synchronizeToNativeViewHierarchy(boolean yes);

    void onTouch(Touch touch);

    void setDirection(int id, int direction);

    void dispose(int id);
}
