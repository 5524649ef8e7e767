package chain;

import completion.Completer;

/** Takes the completer that finishes a future; returns a tag naming it. */
public interface Chain {
    Object setResult(Completer completer);
}
