package channels;

/** A method call as the channel handlers read it: the method name and its arguments. */
public class WindowHelper extends tb.m_2 {
    public WindowHelper(String method, Object arguments) {
        super(method, arguments);
    }

    public String getMethod() {
        return a;
    }

    public Object getArguments() {
        return b;
    }
}
