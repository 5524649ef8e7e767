package views;

import android.content.Context;
import android.view.View;

import cursor.PointerIconTarget;

/** The view the engine draws into; its pointer icon follows the system cursor channel. */
public class EngineView extends View implements PointerIconTarget {
    public EngineView(Context context) {
        super(context);
    }
}
