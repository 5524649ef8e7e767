package support;

import plugins.PendingResult;

/** Answers a pending result later, when the work it was handed to completes (kind 6: resize). */
public class ResultAdapter {
    private final PendingResult result;

    public ResultAdapter(PendingResult result, int kind) {
        this.result = result;
    }

    public void complete(Object value) {
        result.success(value);
    }
}
