package stream;

/** A call on its way out: the method, whether it goes as GET, and the stream state. */
public class Connection {
    public final Method method;
    public final Writer state = new Writer();
    public boolean useGet;

    public Connection(String fullName) {
        this.method = new Method(fullName);
    }

    public static final class Method {
        public final Object fullName;

        public Method(Object fullName) {
            this.fullName = fullName;
        }
    }
}
