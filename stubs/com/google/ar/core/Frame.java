// Stand-in for ARCore (one updated frame of a session).
package com.google.ar.core;

import android.opengl.Matrix;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Hit tests intersect the ray with the session's planes, nearest first. */
public class Frame {
    private final Session session;
    private final long timestamp;
    private final boolean displayGeometryChanged;

    Frame(Session session, long timestamp, boolean displayGeometryChanged) {
        this.session = session;
        this.timestamp = timestamp;
        this.displayGeometryChanged = displayGeometryChanged;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean hasDisplayGeometryChanged() {
        return displayGeometryChanged;
    }

    public Camera getCamera() {
        return session.camera;
    }

    /** Device coordinates (-1 to 1, y up) to texture coordinates (0 to 1, y down), point by point. */
    public void transformCoordinates2d(Coordinates2d inputType, FloatBuffer input,
            Coordinates2d outputType, FloatBuffer output) {
        // Both coordinate types are ignored, so every pair maps from device to texture coordinates
        // with no display rotation or crop, whereas ARCore converts between the named systems.
        while (input.remaining() >= 2) {
            float x = input.get();
            float y = input.get();
            output.put((x + 1f) / 2f).put((1f - y) / 2f);
        }
    }

    /** The ray from the camera through the view pixel. */
    public List<HitResult> hitTest(float x, float y) {
        Camera camera = session.camera;
        float[] projection = new float[16];
        camera.getProjectionMatrix(projection, 0, 0.1f, 100f);
        float ndcX = 2f * x / session.viewportWidth - 1f;
        float ndcY = 1f - 2f * y / session.viewportHeight;
        float[] pose = new float[16];
        camera.getPose().toMatrix(pose, 0);
        float[] direction = new float[4];
        Matrix.multiplyMV(direction, 0, pose, 0,
                new float[] {ndcX / projection[0], ndcY / projection[5], -1f, 0f}, 0);
        Pose origin = camera.getPose();
        return hitTest(new float[] {origin.tx(), origin.ty(), origin.tz()}, 0, direction, 0);
    }

    public List<HitResult> hitTest(float[] origin, int originOffset, float[] direction, int directionOffset) {
        float ox = origin[originOffset];
        float oy = origin[originOffset + 1];
        float oz = origin[originOffset + 2];
        float dx = direction[directionOffset];
        float dy = direction[directionOffset + 1];
        float dz = direction[directionOffset + 2];
        float length = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
        List<HitResult> hits = new ArrayList<>();
        float[] center = new float[16];
        for (Plane plane : session.planes) {
            plane.getCenterPose().toMatrix(center, 0);
            // The center pose's y axis (column 1) is the plane's normal.
            float along = dx * center[4] + dy * center[5] + dz * center[6];
            if (along == 0f) {
                continue;
            }
            float t = ((center[12] - ox) * center[4] + (center[13] - oy) * center[5]
                    + (center[14] - oz) * center[6]) / along;
            if (t > 0f) {
                // The hit pose has no rotation here, whereas ARCore orients a plane hit's pose to
                // the plane.
                hits.add(new HitResult(plane, Pose.makeTranslation(ox + t * dx, oy + t * dy, oz + t * dz),
                        t * length));
            }
        }
        hits.sort(Comparator.comparingDouble(HitResult::getDistance));
        return hits;
    }
}
