package connection;

import android.content.Context;

/** Connection work for a context; kind selects the role. No caller reads either back. */
public class ConnectionHelper {
    public ConnectionHelper(Context context, int kind) {
    }
}
