package defaults;

/** DefaultCodec under the name CameraControlApis and CameraSelectorApis use. */
public class TaskQueueImpl extends unnamed.DefaultCodec {
    public TaskQueueImpl(int kind) {
        super(kind);
    }
}
