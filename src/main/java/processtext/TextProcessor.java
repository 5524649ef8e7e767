package processtext;

import plugins.PendingResult;

/** Runs the system's text-processing actions for the process text channel. */
public interface TextProcessor {
    void processTextAction(String id, String label, boolean readOnly, PendingResult result);

    /** The available actions by id. */
    Object queryTextActions();
}
