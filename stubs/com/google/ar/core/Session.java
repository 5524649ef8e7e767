// Stand-in for ARCore (session on the host device).
package com.google.ar.core;

import android.content.Context;

import com.google.ar.core.exceptions.CameraNotAvailableException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The device's state is what a test sets: whether the camera opens, the camera and the planes. */
public class Session {
    /** Whether the device's camera can be opened; cleared, resume fails. */
    public static boolean cameraAvailable = true;

    public final Camera camera = new Camera(this);
    public final List<Plane> planes = new ArrayList<>();
    public Config config;
    public boolean resumed;
    public boolean closed;
    public int cameraTextureName;
    public int displayRotation;
    public int viewportWidth = 1;
    public int viewportHeight = 1;
    private boolean displayGeometryChanged;
    private long timestamp;

    public Session(Context context) {
        // Only a null context is caught here; ARCore's constructor can throw when ARCore is
        // missing or the device is unsupported.
        context.getClass();
    }

    public void configure(Config config) {
        this.config = config;
    }

    public void resume() throws CameraNotAvailableException {
        if (!cameraAvailable) {
            throw new CameraNotAvailableException();
        }
        resumed = true;
    }

    public void pause() {
        resumed = false;
    }

    public void close() {
        resumed = false;
        closed = true;
    }

    public void setCameraTextureName(int textureName) {
        cameraTextureName = textureName;
    }

    public void setDisplayGeometry(int rotation, int width, int height) {
        displayRotation = rotation;
        viewportWidth = width;
        viewportHeight = height;
        displayGeometryChanged = true;
    }

    /** The next camera frame, about 30 per second. */
    public Frame update() {
        if (!resumed) {
            throw new IllegalStateException("The session is paused.");
        }
        boolean changed = displayGeometryChanged;
        displayGeometryChanged = false;
        // Timestamps step by a fixed 1/30 s in nanoseconds, not by real camera frame times.
        timestamp += 33_333_333L;
        return new Frame(this, timestamp, changed);
    }

    public <T extends Trackable> Collection<T> getAllTrackables(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Plane plane : planes) {
            if (type.isInstance(plane)) {
                found.add(type.cast(plane));
            }
        }
        return found;
    }

    public Anchor createAnchor(Pose pose) {
        return new Anchor(pose);
    }
}
