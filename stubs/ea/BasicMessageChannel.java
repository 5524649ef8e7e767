// Stand-in for the Flutter embedding (method channel under its readable name).
package ea;

import tb.BinaryMessenger;

public class BasicMessageChannel extends x_2 {
    public BasicMessageChannel(BinaryMessenger messenger, String name) {
        super(messenger, name);
    }

    public void setMessageHandler(tb.n handler) {
        U(handler);
    }
}
