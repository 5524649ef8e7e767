package chain;

import completion.Completer;

/** A future chain, completed through the completer set once. */
public class ResultChain {
    public Completer completer;
}
