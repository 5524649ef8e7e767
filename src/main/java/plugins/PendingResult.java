package plugins;

/** The result of one method call under the names the channel handlers use. */
public class PendingResult {
    private final tb.o_2 result;

    public PendingResult(tb.o_2 result) {
        this.result = result;
    }

    public void success(Object value) {
        result.b(value);
    }

    public void error(String code, String message, Object details) {
        result.d(code, message, details);
    }

    public void notImplemented() {
        result.c();
    }
}
