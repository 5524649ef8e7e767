package app.input;

import android.view.KeyEvent;

/**
 * Takes a key event back when no callback handled it.
 */
public interface KeyEventTarget {
    void handleKeyEvent(KeyEvent event);
}
