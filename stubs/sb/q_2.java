// Stand-in for the Flutter embedding (result of one incoming method call).
package sb;

import java.util.Arrays;
import java.util.Collections;

/**
 * Answers the call through its reply: success as a one-element list, an error as the list of
 * code, message and details, not implemented as null.
 */
public class q_2 implements tb.o_2, PendingResult, tb.MapResult {
    private final tb.c_2 reply;

    public q_2(tb.c_2 reply) {
        this.reply = reply;
    }

    @Override
    public void b(Object result) {
        reply.g(Collections.singletonList(result));
    }

    @Override
    public void c() {
        reply.g(null);
    }

    @Override
    public void d(String code, String message, Object details) {
        reply.g(Arrays.asList(code, message, details));
    }
}
