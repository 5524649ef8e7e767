package channels;

import plugins.PendingResult;

/** Handles the method calls of one channel. */
public interface CallHandler {
    void onMethodCall(WindowHelper call, PendingResult result);
}
