package app.dispatch;

/** The AR view's method handler under its readable name; {@link CallbackDispatcher} does the work. */
public final class ChannelCallback implements tb.n {
    private final CallbackDispatcher dispatcher;

    public ChannelCallback(int kind, Object target) {
        this.dispatcher = new CallbackDispatcher(kind, target);
    }

    @Override
    public void v(tb.m_2 call, sb.q_2 result) {
        dispatcher.v(call, result);
    }
}
