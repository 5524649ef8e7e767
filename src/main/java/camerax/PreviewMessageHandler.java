/*
 * Forwards each Preview message to the preview proxy API by the handler's fixed index. args[0] is
 * the preview instance for every call except the constructor.
 */
package camerax;

import java.util.List;

import preview.PreviewProxyApi;

/**
 * Preview calls by index: pigeon_defaultConstructor, setSurfaceProvider, releaseSurfaceProvider,
 * getResolutionInfo, setTargetRotation, surfaceProducerHandlesCropAndRotation.
 */
public final class PreviewMessageHandler extends IndexedHandler {
    public final PreviewProxyApi api;

    public PreviewMessageHandler(PreviewProxyApi api, int index) {
        super(index);
        this.api = api;
    }

    @Override
    protected Object call(List args) {
        Object preview = args.get(0);
        switch (index) {
            case 0:
                // The constructor reads args[0] as the new identifier and passes args[1]
                // unchanged. A null rotation in args[2] stays null rather than failing inside
                // number().
                Object rotation = args.get(2);
                api.pigeonDefaultConstructor(number(preview), args.get(1), rotation == null ? null : number(rotation));
                return null;
            case 1:
                return api.setSurfaceProvider(preview, args.get(1));
            case 2:
                api.releaseSurfaceProvider(preview);
                return null;
            case 3:
                return api.getResolutionInfo(preview);
            case 4:
                // The rotation may arrive as any Number and is passed on as a long.
                api.setTargetRotation(preview, number(args.get(1)));
                return null;
            // Index 5 and any higher index ask whether the surface producer handles crop and
            // rotation.
            default:
                return api.surfaceProducerHandlesCropAndRotation(preview);
        }
    }
}
