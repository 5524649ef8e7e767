// Stand-in for CameraX futures (async function), handing on to Guava's AsyncFunction.
package p0;

import com.google.common.util.concurrent.AsyncFunction;

public interface a_2 extends AsyncFunction<Object, Object> {
}
