/*
 * Runs one CameraSelector call per message, chosen by the fixed index. Unlike the other handlers,
 * args[0] is not always an instance here.
 */
package camerax;

import java.util.List;

/**
 * CameraSelector calls by index: pigeon_defaultConstructor, defaultBackCamera, defaultFrontCamera,
 * filter.
 */
public final class CameraSelectorHandler extends IndexedHandler {
    public final PigeonApi api;

    public CameraSelectorHandler(PigeonApi api, int index) {
        super(index);
        this.api = api;
    }

    @Override
    protected Object call(List args) {
        switch (index) {
            case 0:
                // For the constructor, args[0] is the identifier Dart chose, read as a long, and
                // args[1] is the lens-facing requirement.
                api.pigeonDefaultConstructor(number(args.get(0)), args.get(1));
                return null;
            case 1:
                return api.defaultBackCamera();
            case 2:
                return api.defaultFrontCamera();
            // Index 3 and any higher index call filter.
            default:
                return api.filter(args.get(0), (List) args.get(1));
        }
    }
}
