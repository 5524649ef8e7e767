// Stand-in for CameraX camera-pipe (factory of the executor the camera callbacks run on).
package z;

import java.util.concurrent.Executor;

public interface e {
    Executor a();
}
