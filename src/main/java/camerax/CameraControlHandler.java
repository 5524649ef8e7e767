/*
 * Runs one CameraControl call per message. The index fixed at construction picks the API method,
 * args[0] is always the control instance, and args[1] carries the call's single argument when it
 * has one.
 */
package camerax;

import java.util.List;

/**
 * CameraControl calls by index: enableTorch, setZoomRatio, startFocusAndMetering,
 * cancelFocusAndMetering, setExposureCompensationIndex.
 */
public final class CameraControlHandler extends IndexedHandler {
    public final PigeonApi api;

    public CameraControlHandler(PigeonApi api, int index) {
        super(index);
        this.api = api;
    }

    @Override
    protected Object call(List args) {
        Object cameraControl = args.get(0);
        switch (index) {
            case 0:
                // A null flag fails to unbox with a NullPointerException, which the base class
                // answers with the error reply.
                api.enableTorch(cameraControl, (Boolean) args.get(1));
                return null;
            case 1:
                // Reading through Number accepts any boxed numeric type; for example, Integer 2
                // becomes 2.0.
                api.setZoomRatio(cameraControl, ((Number) args.get(1)).doubleValue());
                return null;
            case 2:
                return api.startFocusAndMetering(cameraControl, args.get(1));
            case 3:
                api.cancelFocusAndMetering(cameraControl);
                return null;
            // Index 4 and any higher index set the exposure compensation index.
            default:
                return api.setExposureCompensationIndex(cameraControl, number(args.get(1)));
        }
    }
}
