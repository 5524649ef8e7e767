/*
 * Hosts an ARCore session inside a Flutter platform view and renders it with OpenGL ES 2 on a
 * GLSurfaceView. Main-thread code (channel handlers and activity lifecycle callbacks) hands
 * requests to the GL thread through volatile fields. onDrawFrame updates the session and draws the
 * camera feed. It then handles any waiting anchor or placement request and draws a shadowed,
 * spinning gem and textured markers around the anchor. Each drawn frame ends by posting a status
 * map back to the main thread. The constructor creates and resumes the session; dispose answers
 * any waiting requests before closing it.
 */
package app.arcore;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Build;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import com.google.ar.core.Anchor;
import com.google.ar.core.Camera;
import com.google.ar.core.Config;
import com.google.ar.core.Coordinates2d;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Pose;
import com.google.ar.core.Session;
import com.google.ar.core.Trackable;
import com.google.ar.core.TrackingState;
import com.google.ar.core.exceptions.CameraNotAvailableException;

import ea.BasicMessageChannel;

import io.flutter.plugin.platform.PlatformView;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import a1.ReplyRunnable;
import e1.StateUpdateRunnable;
import app.dispatch.ChannelCallback;
import app.dispatch.StringUtils;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import r1.FrameChannel;
import sb.PendingResult;

import tb.BinaryMessenger;
import tb.EventSink;
import tb.MapResult;
import tb.StreamHandler;

/** The ARCore scene: camera feed + plane finding + an anchored model, over a GLSurfaceView. */
public final class ArCoreView implements PlatformView, GLSurfaceView.Renderer,
        StreamHandler, Application.ActivityLifecycleCallbacks {

    public final Activity activity;
    public final GLSurfaceView glView;
    public Session session;
    /**
     * Holds the GL names for the full-screen camera quad; onSurfaceCreated fills them, and
     * onDrawFrame reads them.
     */
    public final CameraBackground cameraBackground = new CameraBackground();
    /**
     * GL names, vertex buffers and scratch matrices for the gem and its shadow; onSurfaceCreated
     * fills the program and buffer fields, and onDrawFrame reuses the matrices each frame.
     */
    public final TriangleMesh gem = new TriangleMesh();
    /**
     * Marker list, texture map and program handles; drawMarker draws one marker per call.
     */
    public final ArRenderer markerRenderer = new ArRenderer();

    // Main-to-GL handoffs (volatile: read on the GL thread).
    public volatile PendingResult pendingResult;
    /**
     * Pair of a float array read as {x, z, flag} and the result object for the reply; taken and
     * cleared on the GL thread in the same way as pendingResult.
     */
    public volatile Pair pendingPlacement;
    /**
     * Raised on the main thread; the anchor itself is detached only on the GL thread, and that
     * thread then lowers the flag.
     */
    public volatile boolean clearAnchorRequested;
    public volatile boolean showGem;
    /**
     * Time origin for the gem's bob and spin, in System.nanoTime units.
     */
    public final long startNanos = System.nanoTime();

    /**
     * Stays at 1 until the first onSurfaceChanged reports the real size.
     */
    public int viewWidth = 1;
    public int viewHeight = 1;
    /**
     * Starts true so the first drawn frame passes rotation and size to the session.
     */
    public boolean geometryDirty = true;
    /**
     * At most one anchor exists; each new placement detaches the previous one first.
     */
    public Anchor anchor;
    public final BasicMessageChannel methodChannel;
    public final FrameChannel frameChannel;
    public EventSink eventSink;
    /**
     * Scratch matrices reused every frame, column-major as android.opengl.Matrix and ARCore
     * expect.
     */
    public final float[] viewMatrix = new float[16];
    public final float[] projMatrix = new float[16];
    public final float[] anchorMatrix = new float[16];

    public final android.os.Handler mainHandler =
            new android.os.Handler(android.os.Looper.getMainLooper());

    /**
     * Wires both channels to this instance, configures GL rendering, and then tries to start
     * ARCore; on failure the session stays null and the renderer only clears the screen.
     */
    public ArCoreView(Activity activity, BinaryMessenger messenger, int id) {
        this.activity = activity;
        glView = new GLSurfaceView(activity);
        // Both channel names are built from the view id and a fixed prefix.
        methodChannel = new BasicMessageChannel(messenger,
                StringUtils.concat(id, "com.example.viewer/arcore_view_"));
        frameChannel = new FrameChannel(messenger,
                StringUtils.concat(id, "com.example.viewer/arcore_frames_"));

        // Keeps the GL context across pauses where the device allows, so programs and textures can
        // survive onPause.
        glView.setPreserveEGLContextOnPause(true);
        glView.setEGLContextClientVersion(2);
        // RGBA with 8 bits per channel, a 16-bit depth buffer and no stencil buffer.
        glView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        glView.setRenderer(this);
        // Continuous mode calls onDrawFrame every frame, and each such call posts a new status
        // map.
        glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        frameChannel.setStreamHandler(this);
        methodChannel.setMessageHandler(new ChannelCallback(23, this));
        // Callbacks arrive for every activity in the application; the handlers filter on this
        // view's own activity.
        activity.getApplication().registerActivityLifecycleCallbacks(this);

        Session s = null;
        try {
            s = new Session(activity);
            Config config = new Config(s);
            // Only horizontal planes are detected, which matches the upward-facing plane checks in
            // onDrawFrame.
            config.setPlaneFindingMode(Config.PlaneFindingMode.HORIZONTAL);
            // With LATEST_CAMERA_IMAGE, session.update() returns without blocking for a new camera
            // frame.
            config.setUpdateMode(Config.UpdateMode.LATEST_CAMERA_IMAGE);
            config.setFocusMode(Config.FocusMode.AUTO);
            config.setLightEstimationMode(Config.LightEstimationMode.DISABLED);
            s.configure(config);
            s.resume();
            // The field is assigned only after configure and resume succeed, so the GL thread
            // never sees a half-started session.
            session = s;
            glView.onResume();
        } catch (Exception e) {
            // A session that was made but could not be configured or resumed is closed here.
            if (s != null) s.close();
            // Reports the exception's simple class name on the main thread.
            mainHandler.post(new ReplyRunnable(27, this, e.getClass().getSimpleName()));
        }
    }

    @Override public View getView() { return glView; }

    /**
     * Cuts the channels and lifecycle hooks first so no new requests arrive. It then answers the
     * waiting ones and stops the render thread before releasing the anchor and session.
     */
    @Override
    public void dispose() {
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        methodChannel.setMessageHandler(null);
        frameChannel.setStreamHandler(null);
        // Completing a waiting request with false, and a waiting placement with null, means the
        // caller is never left without an answer after disposal.
        PendingResult pending = pendingResult;
        if (pending != null) pending.complete(false);
        pendingResult = null;
        Pair placement = pendingPlacement;
        // The placement's waiting result is answered here with null.
        if (placement != null) ((MapResult) placement.getSecond()).b(null);
        pendingPlacement = null;
        // GLSurfaceView.onPause waits for the render thread to pause, so onDrawFrame is not using
        // the session when it is closed below.
        glView.onPause();
        if (anchor != null) anchor.detach();
        anchor = null;
        if (session != null) session.close();
        session = null;
    }

    /**
     * Holds the sink while a listener is attached; onCancel clears it.
     */
    @Override public void onListen(Object arguments, EventSink events) { eventSink = events; }
    @Override public void onCancel() { eventSink = null; }

    // android.app.Application.ActivityLifecycleCallbacks
    @Override public void onActivityResumed(Activity a) {
        if (a != activity) return;
        try {
            if (session != null) session.resume();
            glView.onResume();
        } catch (CameraNotAvailableException e) {
            // A camera that cannot be reopened is reported on the main thread under a fixed name.
            mainHandler.post(new ReplyRunnable(27, this, "CameraNotAvailable"));
        }
    }
    /**
     * Pauses rendering before the session so no frame calls update() on a paused session.
     */
    @Override public void onActivityPaused(Activity a) {
        if (a != activity) return;
        glView.onPause();
        if (session != null) session.pause();
    }
    @Override public void onActivityCreated(Activity a, android.os.Bundle b) {}
    @Override public void onActivityStarted(Activity a) {}
    @Override public void onActivityStopped(Activity a) {}
    @Override public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) {}
    @Override public void onActivityDestroyed(Activity a) {}

    // ---- Renderer ----

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Opaque black, which is all that shows when no session exists or update fails.
        GLES20.glClearColor(0f, 0f, 0f, 1f);

        // Camera feed: external OES texture (36197) drawn on a full-screen quad.
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, cameraBackground.textureId = textures[0]);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Pass-through program: the vertex stage copies NDC positions and UVs, and the fragment
        // stage samples the external camera texture.
        int backgroundProgram = GLES20.glCreateProgram();
        int backgroundVertexShader = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER);
        GLES20.glShaderSource(backgroundVertexShader,
                "attribute vec4 a_Position;\nattribute vec2 a_TexCoord;\nvarying vec2 v_TexCoord;\nvoid main() { gl_Position = a_Position; v_TexCoord = a_TexCoord; }");
        GLES20.glCompileShader(backgroundVertexShader);
        GLES20.glAttachShader(backgroundProgram, backgroundVertexShader);
        int backgroundFragmentShader = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER);
        GLES20.glShaderSource(backgroundFragmentShader,
                "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nvarying vec2 v_TexCoord;\nuniform samplerExternalOES u_Texture;\nvoid main() { gl_FragColor = texture2D(u_Texture, v_TexCoord); }");
        GLES20.glCompileShader(backgroundFragmentShader);
        GLES20.glAttachShader(backgroundProgram, backgroundFragmentShader);
        GLES20.glLinkProgram(backgroundProgram);
        cameraBackground.program = backgroundProgram;
        cameraBackground.positionAttrib = GLES20.glGetAttribLocation(backgroundProgram, "a_Position");
        cameraBackground.texCoordAttrib = GLES20.glGetAttribLocation(cameraBackground.program, "a_TexCoord");

        // Gem: a double pyramid over a square ring, as interleaved position/normal triangles.
        float[] top = {0.0f, 0.26f, 0.0f};
        float[] bottom = {0.0f, -0.26f, 0.0f};
        List ring = CollectionsKt.listOf(new float[][]{{0.17f, 0.0f, 0.0f}, {0.0f, 0.0f, 0.17f},
                {-0.17f, 0.0f, 0.0f}, {0.0f, 0.0f, -0.17f}});
        ArrayList vertexData = new ArrayList<>();
        int corner = 0;
        // Each ring edge makes one upper and one lower triangle, 8 triangles in all. corner % 4
        // wraps the last edge from corner 3 back to corner 0.
        while (corner < 4) {
            float[] current = (float[]) ring.get(corner);
            corner++;
            float[] next = (float[]) ring.get(corner % 4);
            TriangleMesh.addTriangle(vertexData, top, current, next);
            // The lower triangle lists the edge in reverse order, so its winding is mirrored
            // relative to the upper one.
            TriangleMesh.addTriangle(vertexData, bottom, next, current);
        }
        int size = vertexData.size();
        float[] vertices = new float[size];
        for (int n = 0; n < size; n++) {
            vertices[n] = ((Number) vertexData.get(n)).floatValue();
        }
        // GL reads vertex data from a direct buffer in native byte order; each float takes 4
        // bytes.
        FloatBuffer buffer = ByteBuffer.allocateDirect(size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(vertices);
        ((Buffer) buffer).position(0);
        gem.gemVerts = buffer;
        // Each vertex has 6 floats (position then normal), so the vertex count is the float count
        // divided by 6.
        gem.gemVertexCount = buffer.capacity() / 6;
        // Lit shader: the normal is rotated by the model matrix and lit from a fixed direction.
        // The light term is then rounded to the nearest third, so faces fall into a few flat
        // shades, scaled from 0.42 up to 1.1 times u_Color.
        int gemProgram = GLES20.glCreateProgram();
        int gemVertexShader = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER);
        GLES20.glShaderSource(gemVertexShader,
                "uniform mat4 u_Mvp;\nuniform mat4 u_Model;\nattribute vec3 a_Pos;\nattribute vec3 a_Norm;\nvarying vec3 v_N;\nvoid main() {\n  v_N = (u_Model * vec4(a_Norm, 0.0)).xyz;\n  gl_Position = u_Mvp * vec4(a_Pos, 1.0);\n}");
        GLES20.glCompileShader(gemVertexShader);
        GLES20.glAttachShader(gemProgram, gemVertexShader);
        int gemFragmentShader = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER);
        GLES20.glShaderSource(gemFragmentShader,
                "precision mediump float;\nvarying vec3 v_N;\nuniform vec3 u_Color;\nvoid main() {\n  vec3 l = normalize(vec3(0.35, 1.0, 0.45));\n  float d = max(dot(normalize(v_N), l), 0.0);\n  d = floor(d * 3.0 + 0.5) / 3.0;           // 3 flat bands: pixel-art shading\n  vec3 c = u_Color * (0.42 + 0.68 * d);\n  gl_FragColor = vec4(c, 1.0);\n}");
        GLES20.glCompileShader(gemFragmentShader);
        GLES20.glAttachShader(gemProgram, gemFragmentShader);
        GLES20.glLinkProgram(gemProgram);
        gem.gemProgram = gemProgram;
        gem.gemPositionAttrib = GLES20.glGetAttribLocation(gemProgram, "a_Pos");
        gem.gemNormalAttrib = GLES20.glGetAttribLocation(gem.gemProgram, "a_Norm");
        gem.gemMvpUniform = GLES20.glGetUniformLocation(gem.gemProgram, "u_Mvp");
        gem.gemModelUniform = GLES20.glGetUniformLocation(gem.gemProgram, "u_Model");
        gem.gemColorUniform = GLES20.glGetUniformLocation(gem.gemProgram, "u_Color");

        // Shadow: a radial fade under the gem.
        int shadowProgram = GLES20.glCreateProgram();
        int shadowVertexShader = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER);
        GLES20.glShaderSource(shadowVertexShader,
                "uniform mat4 u_Mvp;\nattribute vec3 a_Pos;\nvarying vec2 v_Uv;\nvoid main() { v_Uv = a_Pos.xz; gl_Position = u_Mvp * vec4(a_Pos, 1.0); }");
        GLES20.glCompileShader(shadowVertexShader);
        GLES20.glAttachShader(shadowProgram, shadowVertexShader);
        int shadowFragmentShader = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER);
        GLES20.glShaderSource(shadowFragmentShader,
                "precision mediump float;\nvarying vec2 v_Uv;\nvoid main() {\n  float r = length(v_Uv);\n  gl_FragColor = vec4(0.05, 0.1, 0.16, 0.38 * (1.0 - smoothstep(0.45, 1.0, r)));\n}");
        GLES20.glCompileShader(shadowFragmentShader);
        GLES20.glAttachShader(shadowProgram, shadowFragmentShader);
        GLES20.glLinkProgram(shadowProgram);
        gem.shadowProgram = shadowProgram;
        gem.shadowPositionAttrib = GLES20.glGetAttribLocation(shadowProgram, "a_Pos");
        gem.shadowMvpUniform = GLES20.glGetUniformLocation(gem.shadowProgram, "u_Mvp");

        // Markers: textures from a previous GL context are no longer valid.
        for (Object texture : markerRenderer.textures.values()) {
            ((MarkerTexture) texture).textureId = 0;
        }
        // With u_Cutout above 0.5, texels with alpha below 0.5 are discarded; otherwise every
        // texel is drawn as sampled.
        int markerProgram = GLES20.glCreateProgram();
        int markerVertexShader = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER);
        GLES20.glShaderSource(markerVertexShader,
                "uniform mat4 u_Vp;\nattribute vec3 a_Pos;\nattribute vec2 a_Uv;\nvarying vec2 v_Uv;\nvoid main() { v_Uv = a_Uv; gl_Position = u_Vp * vec4(a_Pos, 1.0); }");
        GLES20.glCompileShader(markerVertexShader);
        GLES20.glAttachShader(markerProgram, markerVertexShader);
        int markerFragmentShader = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER);
        GLES20.glShaderSource(markerFragmentShader,
                "precision mediump float;\nvarying vec2 v_Uv;\nuniform sampler2D u_Tex;\nuniform float u_Cutout;\nvoid main() {\n  vec4 c = texture2D(u_Tex, v_Uv);\n  if (u_Cutout > 0.5 && c.a < 0.5) discard;\n  gl_FragColor = c;\n}");
        GLES20.glCompileShader(markerFragmentShader);
        GLES20.glAttachShader(markerProgram, markerFragmentShader);
        GLES20.glLinkProgram(markerProgram);
        markerRenderer.program = markerProgram;
        markerRenderer.positionAttrib = GLES20.glGetAttribLocation(markerProgram, "a_Pos");
        markerRenderer.uvAttrib = GLES20.glGetAttribLocation(markerRenderer.program, "a_Uv");
        markerRenderer.viewProjUniform = GLES20.glGetUniformLocation(markerRenderer.program, "u_Vp");
        markerRenderer.textureUniform = GLES20.glGetUniformLocation(markerRenderer.program, "u_Tex");
        markerRenderer.cutoutUniform = GLES20.glGetUniformLocation(markerRenderer.program, "u_Cutout");

        // The session may be null here when construction failed; otherwise ARCore is told which
        // texture to fill.
        if (session != null) session.setCameraTextureName(cameraBackground.textureId);
    }

    /**
     * Runs on the GL thread. Because the session's display geometry is pushed later, the rotation
     * and size always reach it on the same thread that calls update().
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        viewWidth = width;
        viewHeight = height;
        geometryDirty = true;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Clears even without a session, so a failed start shows a black view.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        Session s = session;
        if (s == null) return;

        if (geometryDirty) {
            // Activity.getDisplay exists from API 30; older versions go through the WindowManager
            // default display, and a null display falls back to rotation 0.
            Display display = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    ? activity.getDisplay()
                    : ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            s.setDisplayGeometry(display != null ? display.getRotation() : Surface.ROTATION_0,
                    viewWidth, viewHeight);
            geometryDirty = false;
        }

        // Set again every frame so the session always writes into the current context's texture.
        s.setCameraTextureName(cameraBackground.textureId);
        Frame frame;
        try {
            // On failure the frame is skipped entirely: nothing else is drawn, waiting requests
            // stay for the next frame, and no status is posted.
            frame = s.update();
        } catch (Exception e) {
            return;
        }

        // Camera feed: refresh the quad's UVs on geometry changes, then draw it without depth.
        FloatBuffer texCoords = cameraBackground.texCoords;
        FloatBuffer quadCoords = cameraBackground.quadCoords;
        // ARCore maps the quad's NDC corners to camera-image UVs for the current rotation and
        // aspect; both buffers are rewound so their full contents are used.
        if (frame.hasDisplayGeometryChanged()) {
            ((Buffer) quadCoords).position(0);
            ((Buffer) texCoords).position(0);
            frame.transformCoordinates2d(Coordinates2d.OPENGL_NORMALIZED_DEVICE_COORDINATES, quadCoords,
                    Coordinates2d.TEXTURE_NORMALIZED, texCoords);
        }
        // A timestamp of 0 means no camera image has arrived yet, so the background is skipped
        // until one has.
        if (frame.getTimestamp() != 0L) {
            ((Buffer) quadCoords).position(0);
            ((Buffer) texCoords).position(0);
            // Depth is off and depth writes are masked so the background can never hide the gem or
            // markers drawn later; both are restored afterwards.
            GLES20.glDisable(GLES20.GL_DEPTH_TEST);
            GLES20.glDepthMask(false);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, cameraBackground.textureId);
            GLES20.glUseProgram(cameraBackground.program);
            GLES20.glVertexAttribPointer(cameraBackground.positionAttrib, 2, GLES20.GL_FLOAT, false, 0, quadCoords);
            GLES20.glVertexAttribPointer(cameraBackground.texCoordAttrib, 2, GLES20.GL_FLOAT, false, 0, texCoords);
            GLES20.glEnableVertexAttribArray(cameraBackground.positionAttrib);
            GLES20.glEnableVertexAttribArray(cameraBackground.texCoordAttrib);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            GLES20.glDisableVertexAttribArray(cameraBackground.positionAttrib);
            GLES20.glDisableVertexAttribArray(cameraBackground.texCoordAttrib);
            GLES20.glDepthMask(true);
            GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        }

        // The anchor is only touched on the GL thread, so a clear requested from the main thread
        // is applied here.
        if (clearAnchorRequested) {
            if (anchor != null) anchor.detach();
            anchor = null;
            clearAnchorRequested = false;
        }

        Camera camera = frame.getCamera();
        boolean tracking = camera.getTrackingState() == TrackingState.TRACKING;

        PendingResult pending = pendingResult;
        if (pending != null) {
            pendingResult = null;
            boolean placed = false;
            // Without tracking, the loop is skipped and the reply is false.
            if (tracking) {
                // Hits are tested at the horizontal centre, 62% of the way down; for a 1080 by
                // 2340 view that is (540, 1450.8).
                float hitX = viewWidth / 2f;
                float hitY = viewHeight * 0.62f;
                for (HitResult hit : frame.hitTest(hitX, hitY)) {
                    Trackable trackable = hit.getTrackable();
                    if (trackable instanceof Plane && ((Plane) trackable).getType()
                            == Plane.Type.HORIZONTAL_UPWARD_FACING
                            && ((Plane) trackable).isPoseInPolygon(hit.getHitPose())) {
                        // Only the first qualifying hit between 0.8 and 6 metres from the camera
                        // is used; hits are tried in ARCore's order, and any other hit is passed
                        // over.
                        float d = hit.getDistance();
                        if (d >= 0.8f && d <= 6.0f) {
                            if (anchor != null) anchor.detach();
                            anchor = hit.createAnchor();
                            placed = true;
                            break;
                        }
                    }
                }
            }
            // The result is delivered on the main thread.
            mainHandler.post(new StateUpdateRunnable(pending, placed, 2));
        }

        Pair pp = pendingPlacement;
        if (pp != null) {
            pendingPlacement = null;
            float[] p = (float[]) pp.getFirst();
            MapResult r = (MapResult) pp.getSecond();
            Map<String, Object> res = null;
            if (tracking) {
                // A positive third element marks a screen-derived point, which must land inside a
                // plane's polygon; other points may use the plane's extent beyond its polygon.
                boolean fromScreen = p[2] > 0;
                float px = p[0];
                float pz = p[1];
                Float floorY = null;
                boolean onPlane = false;
                float camY = frame.getCamera().getPose().ty();
                try {
                    // A ray is cast straight down from 0.3 above the camera's height at (px, pz);
                    // with the camera at y = 1.2 the ray starts at y = 1.5.
                    for (HitResult hit : frame.hitTest(
                            new float[]{px, camY + 0.3f, pz}, 0,
                            new float[]{0, -1, 0}, 0)) {
                        Trackable t = hit.getTrackable();
                        if (t instanceof Plane && ((Plane) t).getType()
                                == Plane.Type.HORIZONTAL_UPWARD_FACING
                                && ((Plane) t).getTrackingState() == TrackingState.TRACKING
                                && (!fromScreen
                                    || ((Plane) t).isPoseInPolygon(hit.getHitPose()))) {
                            floorY = hit.getHitPose().ty();
                            onPlane = true;
                            break;
                        }
                    }
                } catch (Exception ignored) {}
                // A screen-derived point with no plane under it is refused rather than placed.
                if (floorY == null && fromScreen) {
                    res = Collections.singletonMap("placed", false);
                } else {
                    // Fallback height: the lowest centre of any tracked, unmerged upward plane,
                    // otherwise 1.4 below the camera, so a camera at y = 1.5 gives 0.1.
                    if (floorY == null) {
                        float best = Float.MAX_VALUE;
                        for (Plane pl : s.getAllTrackables(Plane.class)) {
                            if (pl.getTrackingState() == TrackingState.TRACKING
                                    && pl.getSubsumedBy() == null
                                    && pl.getType() == Plane.Type.HORIZONTAL_UPWARD_FACING) {
                                best = Math.min(best, pl.getCenterPose().ty());
                            }
                        }
                        floorY = best < Float.MAX_VALUE ? best : camY - 1.4f;
                    }
                    if (anchor != null) anchor.detach();
                    // The anchor keeps world orientation; only its translation comes from the
                    // request.
                    anchor = s.createAnchor(Pose.makeTranslation(px, floorY, pz));
                    // Floats are widened to double for the reply; onPlane is false when the height
                    // came from a fallback.
                    res = MapsKt.mapOf(new Pair[]{
                            new Pair("placed", Boolean.TRUE),
                            new Pair("x", (double) px),
                            new Pair("y", (double) (float) floorY),
                            new Pair("z", (double) pz),
                            new Pair("onPlane", onPlane)});
                }
            }
            // res stays null when the camera is not tracking.
            mainHandler.post(new ReplyRunnable(28, r, res));
        }

        // Counts tracked planes that have not been merged into another plane. The throw is reached
        // only if the count wraps past Integer.MAX_VALUE.
        int planes = 0;
        for (Plane plane : s.getAllTrackables(Plane.class)) {
            if (plane.getTrackingState() == TrackingState.TRACKING
                    && plane.getSubsumedBy() == null
                    && ++planes < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }

        Map<String, Object> status = new HashMap<>();
        // Enum names are lower-cased with Locale.ROOT so the strings do not depend on the device
        // locale.
        status.put("state", camera.getTrackingState().name().toLowerCase(Locale.ROOT));
        status.put("reason", camera.getTrackingFailureReason().name().toLowerCase(Locale.ROOT));
        status.put("planes", planes);
        status.put("width", viewWidth);
        status.put("height", viewHeight);
        // View and projection lists (16 doubles each, column-major) are sent only while tracking.
        // The near plane is 0.05 and the far plane is 100.
        if (tracking) {
            camera.getViewMatrix(viewMatrix, 0);
            camera.getProjectionMatrix(projMatrix, 0, 0.05f, 100f);
            List<Object> viewList = new ArrayList<>(viewMatrix.length);
            for (float v : viewMatrix) viewList.add((double) v);
            status.put("view", viewList);
            List<Object> projList = new ArrayList<>(projMatrix.length);
            for (float v : projMatrix) projList.add((double) v);
            status.put("proj", projList);
        }

        // The anchor's pose also goes out as 16 column-major doubles, but only while the anchor
        // itself is tracked.
        if (anchor != null && anchor.getTrackingState() == TrackingState.TRACKING) {
            anchor.getPose().toMatrix(anchorMatrix, 0);
            List<Object> anchorList = new ArrayList<>(anchorMatrix.length);
            for (float v : anchorMatrix) anchorList.add((double) v);
            status.put("anchor", anchorList);

            if (showGem && tracking) {
                // Seconds since construction drive the gem's bob and spin.
                float sec = (System.nanoTime() - startNanos) / 1_000_000_000f;
                GLES20.glEnable(GLES20.GL_DEPTH_TEST);
                GLES20.glDepthMask(true);

                // Blended shadow quad just above the anchor.
                Matrix.translateM(gem.modelMatrix, 0, anchorMatrix, 0, 0.0f, 0.005f, 0.0f);
                float[] model = gem.modelMatrix;
                // Scaling x and z by 0.22 turns the shadow's fade radius of 1 into 0.22 in anchor
                // units.
                Matrix.scaleM(model, 0, 0.22f, 1.0f, 0.22f);
                Matrix.multiplyMM(gem.modelViewMatrix, 0, viewMatrix, 0, gem.modelMatrix, 0);
                Matrix.multiplyMM(gem.mvpMatrix, 0, projMatrix, 0, gem.modelViewMatrix, 0);
                GLES20.glEnable(GLES20.GL_BLEND);
                GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                GLES20.glDepthMask(false);
                GLES20.glUseProgram(gem.shadowProgram);
                // mvp and model are the same arrays as gem.mvpMatrix and gem.modelMatrix, so the
                // later gem uniforms pick up the values recomputed below.
                float[] mvp = gem.mvpMatrix;
                GLES20.glUniformMatrix4fv(gem.shadowMvpUniform, 1, false, mvp, 0);
                ((Buffer) gem.shadowVerts).position(0);
                GLES20.glVertexAttribPointer(gem.shadowPositionAttrib, 3, GLES20.GL_FLOAT, false, 0, gem.shadowVerts);
                GLES20.glEnableVertexAttribArray(gem.shadowPositionAttrib);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                GLES20.glDisableVertexAttribArray(gem.shadowPositionAttrib);
                GLES20.glDepthMask(true);
                GLES20.glDisable(GLES20.GL_BLEND);

                // Gem bobbing and spinning above the shadow.
                float bob = (float) Math.sin(2.2f * sec) * 0.03f;
                Matrix.translateM(gem.modelMatrix, 0, anchorMatrix, 0, 0.0f, 0.35f + bob, 0.0f);
                // Spins at 60 degrees per second about the vertical axis; at sec = 7.5 the angle
                // is 450 % 360 = 90.
                Matrix.rotateM(gem.modelMatrix, 0, sec * 60.0f % 360.0f, 0.0f, 1.0f, 0.0f);
                Matrix.multiplyMM(gem.modelViewMatrix, 0, viewMatrix, 0, gem.modelMatrix, 0);
                Matrix.multiplyMM(gem.mvpMatrix, 0, projMatrix, 0, gem.modelViewMatrix, 0);
                GLES20.glUseProgram(gem.gemProgram);
                GLES20.glUniformMatrix4fv(gem.gemMvpUniform, 1, false, mvp, 0);
                GLES20.glUniformMatrix4fv(gem.gemModelUniform, 1, false, model, 0);
                GLES20.glUniform3fv(gem.gemColorUniform, 1, gem.color, 0);
                // Interleaved vertices: 3 position floats, then 3 normal floats (24-byte stride).
                ((Buffer) gem.gemVerts).position(0);
                GLES20.glVertexAttribPointer(gem.gemPositionAttrib, 3, GLES20.GL_FLOAT, false, 24, gem.gemVerts);
                ((Buffer) gem.gemVerts).position(3);
                GLES20.glVertexAttribPointer(gem.gemNormalAttrib, 3, GLES20.GL_FLOAT, false, 24, gem.gemVerts);
                GLES20.glEnableVertexAttribArray(gem.gemPositionAttrib);
                GLES20.glEnableVertexAttribArray(gem.gemNormalAttrib);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, gem.gemVertexCount);
                GLES20.glDisableVertexAttribArray(gem.gemPositionAttrib);
                GLES20.glDisableVertexAttribArray(gem.gemNormalAttrib);
            }
            if (tracking && !markerRenderer.markers.isEmpty()) {
                List markers = markerRenderer.markers;
                if (!markers.isEmpty()) {
                    // Markers animate on their own clock, measured from markerRenderer.startNanos.
                    float sec = (System.nanoTime() - markerRenderer.startNanos) / 1_000_000_000f;
                    // Elements 12 to 14 of the column-major anchor matrix are its world
                    // translation.
                    float anchorX = anchorMatrix[12];
                    float anchorY = anchorMatrix[13];
                    float anchorZ = anchorMatrix[14];
                    Matrix.multiplyMM(markerRenderer.viewProjMatrix, 0, projMatrix, 0, viewMatrix, 0);
                    // Ratio of the projection's y and x scale; it falls back to 1 when the x scale
                    // is near zero.
                    markerRenderer.aspect = Math.abs(projMatrix[0]) > 1e-06f ? projMatrix[5] / projMatrix[0] : 1.0f;
                    // Camera's right axis flattened onto the ground plane, normalized.
                    float rightX = viewMatrix[0];
                    float rightZ = viewMatrix[8];
                    float length = (float) Math.sqrt(rightZ * rightZ + rightX * rightX);
                    float scale = length > 0.0001f ? length : 1.0f;
                    float dirX = rightX / scale;
                    float dirZ = rightZ / scale;
                    float negDirX = -dirX;
                    GLES20.glUseProgram(markerRenderer.program);
                    GLES20.glUniformMatrix4fv(markerRenderer.viewProjUniform, 1, false, markerRenderer.viewProjMatrix, 0);
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                    GLES20.glUniform1i(markerRenderer.textureUniform, 0);
                    GLES20.glEnableVertexAttribArray(markerRenderer.positionAttrib);
                    GLES20.glEnableVertexAttribArray(markerRenderer.uvAttrib);
                    GLES20.glEnable(GLES20.GL_DEPTH_TEST);

                    // First pass: blended markers, without depth writes.
                    GLES20.glEnable(GLES20.GL_BLEND);
                    // ONE and ONE_MINUS_SRC_ALPHA expect texture colours already multiplied by
                    // alpha.
                    GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                    GLES20.glDepthMask(false);
                    GLES20.glUniform1f(markerRenderer.cutoutUniform, 0.0f);
                    for (Object item : markers) {
                        Marker marker = (Marker) item;
                        if (marker.blended) {
                            // (dirX, dirZ) is the flattened right axis, and (dirZ, -dirX) is that
                            // axis turned a quarter turn on the ground plane.
                            markerRenderer.drawMarker(marker, sec, anchorX, anchorY, anchorZ,
                                    dirX, dirZ, dirZ, negDirX);
                        }
                    }

                    // Second pass: opaque markers with alpha cutout.
                    GLES20.glDisable(GLES20.GL_BLEND);
                    GLES20.glDepthMask(true);
                    // The cutout pass writes depth, so its discarded texels leave holes in the
                    // depth buffer too.
                    GLES20.glUniform1f(markerRenderer.cutoutUniform, 1.0f);
                    for (Object item : markers) {
                        Marker marker = (Marker) item;
                        if (!marker.blended) {
                            markerRenderer.drawMarker(marker, sec, anchorX, anchorY, anchorZ,
                                    dirX, dirZ, dirZ, negDirX);
                        }
                    }
                    GLES20.glDisableVertexAttribArray(markerRenderer.positionAttrib);
                    GLES20.glDisableVertexAttribArray(markerRenderer.uvAttrib);
                }
            }
        }

        // Posted on every frame that got past session.update(), whether or not anything was drawn
        // after the background.
        mainHandler.post(new ReplyRunnable(29, this, status));
    }
}
