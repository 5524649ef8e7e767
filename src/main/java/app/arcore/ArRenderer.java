package app.arcore;

import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Draws the sprites (markers) around the anchor, each a textured quad cut from its sheet. */
public final class ArRenderer {
    /** Sprite sheets by name (MarkerTexture), loaded on the main thread and drawn on the GL thread. */
    public final Map textures = new ConcurrentHashMap();
    /** The same sheets under the name the channel handler loads them by. */
    public final Map textureCache = textures;
    /** The sprites to draw (Marker), replaced as a whole. */
    public volatile List markers = Collections.emptyList();
    /** When the sprites were set: their clock starts here. */
    public volatile long startNanos = System.nanoTime();
    public int program;
    public int positionAttrib;
    public int uvAttrib;
    public int viewProjUniform;
    public int textureUniform;
    public int cutoutUniform;
    public final float[] viewProjMatrix = new float[16];
    /** The projection's width over its height. */
    public float aspect = 1f;
    /** The last quad drawn: x, y, z, u, v for each corner of a triangle strip. */
    public final FloatBuffer quad = ByteBuffer.allocateDirect(4 * 5 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();

    /**
     * Draws one sprite at time sec. right is the camera's right axis on the ground, forward the
     * ground direction it looks along; both are unit length.
     */
    public void drawMarker(Marker marker, float sec, float anchorX, float anchorY, float anchorZ,
            float rightX, float rightZ, float forwardX, float forwardZ) {
        MarkerTexture sheet = (MarkerTexture) textures.get(marker.sheet);
        float t = sec - marker.delay;
        if (sheet == null || t < 0f || (marker.life > 0f && t > marker.life)) {
            return;
        }
        // Motion: start, velocity and acceleration (gravity pulls down), plus the oscillation.
        double phase = marker.oscPeriod > 0f ? 2 * Math.PI * (t / marker.oscPeriod + marker.oscPhase) : 0;
        float osc = (float) Math.sin(phase);
        float px = anchorX + marker.x + marker.vx * t + 0.5f * marker.ax * t * t + marker.ox * osc;
        float py = anchorY + marker.y + marker.vy * t - 0.5f * marker.gravity * t * t + marker.oy * osc;
        float pz = anchorZ + marker.z + marker.vz * t + 0.5f * marker.az * t * t + marker.oz * osc;

        // Frame: counted on from the start frame at fps; a loop wraps, otherwise the last one holds.
        int index = marker.frame + (int) (t * marker.fps);
        index = marker.loop ? Math.floorMod(index, sheet.frames) : Math.min(index, sheet.frames - 1);
        int sheetWidth = sheet.bitmap.getWidth();
        int sheetHeight = sheet.bitmap.getHeight();
        int columns = Math.max(1, sheetWidth / sheet.frameWidth);
        float u0 = (float) (index % columns * sheet.frameWidth) / sheetWidth;
        float u1 = u0 + (float) sheet.frameWidth / sheetWidth;
        float vTop = (float) (index / columns * sheet.frameHeight) / sheetHeight;
        float vBottom = vTop + (float) sheet.frameHeight / sheetHeight;
        if (marker.flipX ^ (marker.oscFlip && Math.cos(phase) < 0)) {
            float u = u0;
            u0 = u1;
            u1 = u;
        }

        // Axes: turned to the camera when aligned; a floor sprite lies flat, its top away from the
        // camera. Roll turns both within the sprite's plane.
        float[] right = marker.align ? new float[] {rightX, 0f, rightZ} : new float[] {1f, 0f, 0f};
        float[] up = !marker.blended ? new float[] {0f, 1f, 0f}
                : marker.align ? new float[] {forwardX, 0f, forwardZ} : new float[] {0f, 0f, -1f};
        double angle = Math.toRadians(marker.roll + marker.rollAmp * osc);
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        float[] r = new float[3];
        float[] u = new float[3];
        for (int i = 0; i < 3; i++) {
            r[i] = cos * right[i] + sin * up[i];
            u[i] = cos * up[i] - sin * right[i];
        }

        // Size: scale meters tall, as wide as the frame's proportions; the pivot sits at the position.
        float height = marker.scale;
        float width = marker.scale * sheet.frameWidth / sheet.frameHeight;
        float left = (-0.5f - sheet.pivotX) * width;
        float rightEdge = left + width;
        float bottom = (-0.5f - sheet.pivotY) * height;
        float top = bottom + height;
        quad.position(0);
        corner(px, py, pz, r, left, u, bottom, u0, vBottom);
        corner(px, py, pz, r, rightEdge, u, bottom, u1, vBottom);
        corner(px, py, pz, r, left, u, top, u0, vTop);
        corner(px, py, pz, r, rightEdge, u, top, u1, vTop);

        if (sheet.textureId == 0) {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            sheet.textureId = ids[0];
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sheet.textureId);
            // Nearest filtering keeps the pixel art sharp.
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, sheet.bitmap, 0);
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sheet.textureId);
        quad.position(0);
        GLES20.glVertexAttribPointer(positionAttrib, 3, GLES20.GL_FLOAT, false, 20, quad);
        quad.position(3);
        GLES20.glVertexAttribPointer(uvAttrib, 2, GLES20.GL_FLOAT, false, 20, quad);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    private void corner(float px, float py, float pz, float[] r, float a, float[] u, float b, float s, float t) {
        quad.put(px + r[0] * a + u[0] * b).put(py + r[1] * a + u[1] * b).put(pz + r[2] * a + u[2] * b).put(s).put(t);
    }
}
