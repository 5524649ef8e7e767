// Stand-in for the mobile_scanner plugin (callback of the surface producer serving a request).
package cb;

public final class r_2 implements io.flutter.view.TextureRegistry.SurfaceProducer.Callback {
    public final Object a;

    public r_2(Object request, int kind) {
        this.a = request;
    }
}
