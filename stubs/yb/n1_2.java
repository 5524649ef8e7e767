// Stand-in for the camera_android_camerax plugin (report of a failed call to Dart).
package yb;

import android.util.Log;

public final class n1_2 {
    private n1_2() {}

    public static void a(String caller, Throwable cause) {
        Log.e("CameraX", "Failed to call " + caller + " on Dart.", cause);
    }
}
