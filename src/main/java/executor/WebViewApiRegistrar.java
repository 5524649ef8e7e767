package executor;

/**
 * Registrar of the WebView pigeon APIs: the messenger their channels use, the instance manager
 * that knows which native objects Dart holds, and the codec of those channels.
 */
public final class WebViewApiRegistrar {
    public final tb.f_2 binaryMessenger;
    public final hc.c_2 instanceManager;
    private final tb.l_2 codec;

    public WebViewApiRegistrar(tb.f_2 messenger, hc.c_2 instanceManager, tb.l_2 codec) {
        this.binaryMessenger = messenger;
        this.instanceManager = instanceManager;
        this.codec = codec;
    }

    /** The codec the pigeon channels encode their messages with. */
    public tb.l_2 getCodec() {
        return codec;
    }
}
