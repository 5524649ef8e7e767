// Stand-in for the geolocator plugin (position listener: a position or an error).
package cc;

import android.location.Location;

public interface i_2 {
    void a(Location location);

    void b(f4.b_2 error);
}
