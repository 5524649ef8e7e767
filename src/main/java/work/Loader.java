package work;

import shared.Event;

/** Told of location results. */
public interface Loader {
    void onLocationUpdate(Event result);

    void onFailure(Exception exception);
}
