package messaging;

/**
 * The codec the camera pigeon channels share, as CameraControlApis and CameraSelectorApis name
 * it: it goes where the channel takes its codec.
 */
public interface TaskQueue extends tb.l_2 {
}
