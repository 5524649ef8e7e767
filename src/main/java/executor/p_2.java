package executor;

/**
 * Registrar of the WebView pigeon APIs: the messenger their channels use (b), the instance
 * manager that knows which native objects Dart holds (c), and the codec of those channels.
 */
public final class p_2 {
    public final Object b;
    public final Object c;
    private final tb.l_2 codec;

    public p_2(tb.f_2 messenger, hc.c_2 instanceManager, tb.l_2 codec) {
        this.b = messenger;
        this.c = instanceManager;
        this.codec = codec;
    }

    /** The codec the pigeon channels encode their messages with. */
    public tb.l_2 j() {
        return codec;
    }
}
