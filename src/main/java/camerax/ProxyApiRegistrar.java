package camerax;

/** Holds what the camera pigeon APIs share: the codec their channels encode messages with. */
public class ProxyApiRegistrar {
    private final messaging.TaskQueue codec;

    public ProxyApiRegistrar(messaging.TaskQueue codec) {
        this.codec = codec;
    }

    public messaging.TaskQueue getCodec() {
        return codec;
    }
}
