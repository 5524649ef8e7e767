package plugins;

import channels.CallHandler;
import channels.WindowHelper;
import support.KeyedMap;

/**
 * Joins a channel to the object that handles its calls ({@code handler}) and, where a role needs
 * one, the object the calls act on ({@code target}).
 */
public class ChannelBinding implements tb.n {
    /** Cursor names to system pointer icon types, built once on first use. */
    public static KeyedMap cursorIds;

    public final Object handler;
    public Object target;

    public ChannelBinding(Object handler) {
        this.handler = handler;
    }

    @Override
    public void v(tb.m_2 call, sb.q_2 result) {
        ((CallHandler) handler).onMethodCall(new WindowHelper(call.a, call.b), new PendingResult(result));
    }
}
