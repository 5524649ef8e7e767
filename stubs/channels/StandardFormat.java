// Stand-in for the Flutter embedding (standard method codec): values travel as objects in process.
package channels;

public final class StandardFormat implements tb.l_2 {
    public static final StandardFormat INSTANCE = new StandardFormat();

    @Override
    public Object encodeMessage(Object message) {
        return message;
    }

    @Override
    public Object decodeMessage(Object encoded) {
        return encoded;
    }
}
