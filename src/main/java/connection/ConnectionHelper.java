package connection;

import android.content.Context;

/** Connection work for a context; kind selects the role. */
public class ConnectionHelper {
    public final Context context;
    public final int kind;

    public ConnectionHelper(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
