/*
 * Robolectric tests for the AR platform view that MainActivity's platform view registry creates
 * with id 7. Setup starts MainActivity, creates the view, drives surface creation and a 400 by 800
 * size by hand, then listens on the frames channel so that each drawn frame's status map lands in
 * the frames list. Tests send method calls on the calls channel through the engine's Dart
 * executor, stage camera and planes through the session's public fields, and then read the
 * replies, the frame statuses and the view's fields.
 */
package app.arcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Looper;

import com.google.ar.core.Config;
import com.google.ar.core.Plane;
import com.google.ar.core.Pose;
import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;

import dev.zernanvash.juanderquest.MainActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The AR platform view as MainActivity's registry creates it, driven over its channels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArCoreViewArTest {
    /**
     * The view id 7 is part of both channel names; the failure test builds view 8, which has its
     * own frames channel.
     */
    private static final String CALLS = "com.example.viewer/arcore_view_7";
    private static final String FRAMES = "com.example.viewer/arcore_frames_7";
    private ActivityController<MainActivity> controller;
    private jb.d_2 messenger;
    private ArCoreView view;
    private Session session;
    /**
     * Status maps pushed on the frames channel, oldest first.
     */
    private final List<Object> frames = new ArrayList<>();

    @Before
    public void createView() {
        // Activities get a context of their own with a display, as on a device.
        System.setProperty("robolectric.createActivityContexts", "true");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        messenger = controller.get().getFlutterEngine().getDartExecutor();
        view = (ArCoreView) controller.get().getFlutterEngine().getPlatformViewRegistry()
                .create(7, MainActivity.AR_VIEW_TYPE, null);
        session = view.session;
        view.onSurfaceCreated(null, null);
        // The 400 by 800 size is what frame statuses later report as width and height.
        view.onSurfaceChanged(null, 400, 800);
        // Frame messages arrive as lists, and only their first element, the status map, is kept.
        messenger.dart.setMessageHandler(FRAMES, (message, reply) -> frames.add(((List) message).get(0)));
        // Sending "listen" starts the frame stream; its reply is ignored.
        send(FRAMES, "listen", null, r -> { });
    }

    @After
    public void restoreHost() {
        // Restores the static camera flag that the failure test clears, so that later tests get a
        // camera again.
        Session.cameraAvailable = true;
        System.clearProperty("robolectric.createActivityContexts");
    }

    private void send(String channel, String method, Object args, tb.c_2 reply) {
        // The method name and arguments are wrapped in a tb.m_2 and sent on the channel from the
        // Dart side, and reply receives the answer.
        messenger.dart.send(channel, new tb.m_2(method, args), reply);
    }

    /** The reply to a call, once a frame has run and the main thread has idled. */
    private Object call(String method, Object args) {
        List<Object> replies = new ArrayList<>();
        // The reply only arrives after the view has handled the call, which takes a drawn frame
        // followed by an idle main looper, in that order.
        send(CALLS, method, args, replies::add);
        view.onDrawFrame(null);
        shadowOf(Looper.getMainLooper()).idle();
        // A missing reply comes back as the string "no reply", so an assertion shows it instead of
        // failing on an empty list.
        return replies.isEmpty() ? "no reply" : replies.get(0);
    }

    private void track(float cameraY, float... planeYs) {
        session.camera.trackingState = TrackingState.TRACKING;
        session.camera.pose = Pose.makeTranslation(0f, cameraY, 0f);
        // Old planes are dropped, and each new one is 6 by 6 m, horizontal and upward facing,
        // centred 2 m ahead at the given height.
        session.planes.clear();
        for (float y : planeYs) {
            session.planes.add(new Plane(Plane.Type.HORIZONTAL_UPWARD_FACING, Pose.makeTranslation(0f, y, -2f), 6f, 6f));
        }
    }

    private static byte[] png(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An ARGB bitmap of the given size, compressed to PNG bytes at full quality.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void factoryBuildsConfiguredViewAndReportsSessionFailure() {
        // The view is a GLSurfaceView whose session is set for horizontal plane finding and
        // latest-camera-image updates, is resumed and has a nonzero camera texture.
        assertTrue(view.getView() instanceof GLSurfaceView);
        assertEquals(Config.PlaneFindingMode.HORIZONTAL, session.config.planeFindingMode);
        assertEquals(Config.UpdateMode.LATEST_CAMERA_IMAGE, session.config.updateMode);
        assertTrue(session.resumed);
        assertNotEquals(0, session.cameraTextureName);

        // With the camera unavailable, the view built for id 8 has no session, and once its frames
        // channel is listened to it sends one error event naming the exception.
        Session.cameraAvailable = false;
        ArCoreView failed = (ArCoreView) new ArPlatformViewFactory(controller.get(), messenger).a(8, controller.get(), null);
        assertNull(failed.session);
        List<Object> events = new ArrayList<>();
        messenger.dart.setMessageHandler("com.example.viewer/arcore_frames_8", (m, r) -> events.add(((List) m).get(0)));
        send("com.example.viewer/arcore_frames_8", "listen", null, r -> { });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Map.of("error", "CameraNotAvailableException")), events);
    }

    @Test
    public void placeAnchorHitsUpwardPlaneWithinRange() {
        // The camera is at height 0, with upward planes 0.1 m and 0.5 m below it.
        track(0f, -0.1f, -0.5f);
        assertEquals(List.of(true), call("placeAnchor", null));
        // The ray 62% down the view passes the plane 0.1 m below nearer than 0.8 m and lands on the next.
        assertEquals(-0.5f, view.anchor.getPose().ty(), 1e-5);
        // The ray drops 0.5 m over 3.608 m of depth, so it reaches the 0.1 m plane after about
        // 0.72 m, about 0.73 m away and under 0.8 m, which is why that plane is skipped.
        assertEquals(-3.608f, view.anchor.getPose().tz(), 1e-3);
        assertEquals(0f, view.anchor.getPose().tx(), 1e-5);

        // No hit is found on a single plane 1.2 m below, so the call answers false and the anchor
        // from the first hit stays.
        track(0f, -1.2f);
        assertEquals(List.of(false), call("placeAnchor", null));
        assertEquals(-0.5f, view.anchor.getPose().ty(), 1e-5);

        track(0f, -0.5f);
        // A second placeAnchor sent before the first is answered makes the first reply false; only
        // the later call is answered with the hit.
        List<Object> first = new ArrayList<>();
        send(CALLS, "placeAnchor", null, first::add);
        assertEquals(List.of(true), call("placeAnchor", null));
        assertEquals(List.of(List.of(false)), first);
    }

    @Test
    public void placeAnchorAtFindsFloor() {
        track(0f, -1.2f);
        // Given x and z, the anchor goes to that point at the height of the plane below, and the
        // reply echoes the point with onPlane true.
        assertEquals(List.of(Map.of("placed", true, "x", 0.5, "y", (double) -1.2f, "z", -1.0, "onPlane", true)),
                call("placeAnchorAt", Map.of("x", 0.5, "z", -1.0)));
        // With the camera 1.5 m up and no planes, strict placement fails, and the non-strict call
        // after it falls back to a floor at 1.5 - 1.4 = 0.1.
        track(1.5f);
        assertEquals(List.of(Map.of("placed", false)), call("placeAnchorAt", Map.of("x", 0.5, "z", -1.0, "strict", true)));
        // Without a plane the floor is 1.4 m below the camera; with planes the ray misses, the lowest.
        assertEquals(0.1, (Double) ((Map) ((List) call("placeAnchorAt", Map.of("x", 1))).get(0)).get("y"), 1e-6);
        // Empty arguments put x and z at 0; both planes are above the camera, so y comes from the
        // lower one, 0.5, and onPlane is false.
        track(0f, 0.5f, 0.8f);
        assertEquals(Map.of("placed", true, "x", 0.0, "y", 0.5, "z", 0.0, "onPlane", false),
                ((List) call("placeAnchorAt", Map.of())).get(0));

        List<Object> first = new ArrayList<>();
        // Once tracking pauses, both the pending call and the new one are answered with null.
        send(CALLS, "placeAnchorAt", Map.of(), first::add);
        session.camera.trackingState = TrackingState.PAUSED;
        assertEquals(Arrays.asList((Object) null), call("placeAnchorAt", Map.of()));
        assertEquals(Arrays.asList((Object) null), first.get(0));
    }

    @Test
    public void clearAnchorAndNativeObject() {
        track(0f, -1.2f);
        call("placeAnchorAt", Map.of());
        com.google.ar.core.Anchor placed = view.anchor;
        // Clearing sets the view's anchor to null and moves the old anchor's tracking state to
        // STOPPED.
        assertEquals(List.of(true), call("clearAnchor", null));
        assertNull(view.anchor);
        assertEquals(TrackingState.STOPPED, placed.getTrackingState());

        // A visible flag and a three-number color show the gem and store the color as floats.
        assertEquals(List.of(true), call("setNativeObject", Map.of("visible", true, "color", List.of(0.1, 0.2, 0.3))));
        assertTrue(view.showGem);
        assertEquals(0.2f, view.gem.color[1], 1e-6);
        // Without "visible" the gem is hidden, and a two-element color list leaves the stored
        // color unchanged.
        call("setNativeObject", Map.of("color", List.of(1, 1)));
        assertFalse(view.showGem);
        assertEquals(0.2f, view.gem.color[1], 1e-6);
        // An unknown method name is answered with null.
        assertNull(call("spin", null));
    }

    @Test
    public void spriteSheetsAndSpritesAreLoadedAndDrawn() {
        // A 16 by 8 PNG cut into two 8 by 8 frames loads under the name "coin".
        assertEquals(List.of(true), call("loadSpriteSheet", Map.of("png", png(16, 8), "name", "coin",
                "frames", 2, "frameW", 8, "frameH", 8)));
        // Bytes that do not decode as an image answer false and store nothing under the given
        // name.
        assertEquals(List.of(false), call("loadSpriteSheet", Map.of("png", new byte[] {1, 2, 3}, "name", "bad")));
        // Without a name, the sheet is stored under the empty string; without frame settings it
        // counts as one frame with a frame width of 1.
        assertEquals(List.of(true), call("loadSpriteSheet", Map.of("png", png(4, 4))));
        MarkerTexture plain = (MarkerTexture) view.markerRenderer.textures.get("");
        assertEquals(1, plain.frames);
        assertEquals(1, plain.frameWidth);
        assertFalse(view.markerRenderer.textures.containsKey("bad"));

        Map<String, Object> sprite = new HashMap<>(Map.of("sheet", "coin", "x", 1.0, "frame", 1, "scale", 0.5));
        // The second sprite's sheet is not a string, so it gets the empty sheet name, scale 1 and
        // frame 0.
        assertEquals(List.of(true), call("setSprites", Map.of("sprites", List.of(sprite, Map.of("sheet", 3)))));
        Marker coin = (Marker) view.markerRenderer.markers.get(0);
        Marker unnamed = (Marker) view.markerRenderer.markers.get(1);
        assertEquals(0.5f, coin.scale, 0f);
        assertEquals("", unnamed.sheet);
        assertEquals(1f, unnamed.scale, 0f);
        assertEquals(0, unnamed.frame);

        // With an anchor at (0, -1.2, -2), one coin sprite and the gem shown, one more frame fills
        // in the gem matrix and the sprite quad.
        track(0f, -1.2f);
        call("placeAnchorAt", Map.of("x", 0, "z", -2));
        call("setSprites", Map.of("sprites", List.of(sprite)));
        call("setNativeObject", Map.of("visible", true));
        view.onDrawFrame(null);
        // The gem's model matrix sits over the anchor.
        assertEquals(-2f, view.gem.modelMatrix[14], 1e-5);
        // Upright, world-aligned, centred on anchor + (1, 0, 0); frame 1 is the sheet's right half.
        float[] corner = new float[5];
        // The first vertex is x, y, z, u, v: scale 0.5 puts the corner 0.25 from the centre (1,
        // -1.2, -2), so it sits at (0.75, -1.45, -2) with u 0.5 and v 1.
        view.markerRenderer.quad.position(0);
        view.markerRenderer.quad.get(corner);
        assertEquals(Arrays.toString(new float[] {0.75f, -1.45f, -2f, 0.5f, 1f}), Arrays.toString(corner));
        // After a drawn frame, the coin sheet has a nonzero texture id.
        assertNotEquals(0, ((MarkerTexture) view.markerRenderer.textures.get("coin")).textureId);

        // A call without a sprites list removes every marker.
        call("setSprites", Map.of());
        assertTrue(view.markerRenderer.markers.isEmpty());
    }

    @Test
    public void framesCarryStatusAndGemGeometry() {
        // The gem mesh has 24 vertices.
        assertEquals(24, view.gem.gemVertexCount);
        ArrayList<Object> normals = new ArrayList<>();
        float[] a = {0f, 0f, 1f};
        float[] b = {1f, 0f, 1f};
        float[] c = {0f, 1f, 1f};
        // Two triangles add 36 numbers, six for each of their six vertices.
        TriangleMesh.addTriangle(normals, a, b, c);
        TriangleMesh.addTriangle(normals, a, c, b);
        assertEquals(36, normals.size());
        assertEquals(List.of(0f, 0f, 1f), normals.subList(3, 6));
        assertEquals(1f, (Float) normals.get(35), 0f);

        // Before track is called the camera is not tracking, so the frame reports "paused" with
        // the failure reason in lower case and no view matrix.
        session.camera.trackingFailureReason = com.google.ar.core.TrackingFailureReason.INSUFFICIENT_LIGHT;
        view.onDrawFrame(null);
        shadowOf(Looper.getMainLooper()).idle();
        Map paused = (Map) frames.get(frames.size() - 1);
        assertEquals("paused", paused.get("state"));
        assertEquals("insufficient_light", paused.get("reason"));
        assertFalse(paused.containsKey("view"));

        track(1f, -1.2f, -1.5f);
        // The second plane is subsumed by the first, so the status counts one plane.
        session.planes.get(1).subsumedBy = session.planes.get(0);
        call("placeAnchorAt", Map.of());
        Map status = (Map) frames.get(frames.size() - 1);
        assertEquals("tracking", status.get("state"));
        assertEquals(1, status.get("planes"));
        assertEquals(400, status.get("width"));
        assertEquals(800, status.get("height"));
        // Index 13 of the column-major view matrix is its y translation, the inverse of a camera 1
        // m up, hence -1.
        assertEquals(-1.0, ((List) status.get("view")).get(13));
        assertEquals(16, ((List) status.get("proj")).size());
        // The anchor's model matrix carries the plane height -1.2 as its y translation.
        assertEquals(-1.2, (Double) ((List) status.get("anchor")).get(13), 1e-6);
    }

    @Test
    public void lifecycleFollowsOwningActivityAndDisposeAnswersPending() {
        // Pausing some other activity leaves the session resumed; only the owning MainActivity's
        // pause and resume reach it.
        Robolectric.buildActivity(Activity.class).setup().pause();
        assertTrue(session.resumed);
        controller.pause();
        assertFalse(session.resumed);
        controller.resume();
        assertTrue(session.resumed);

        List<Object> pending = new ArrayList<>();
        // Disposing view 7 answers the pending placeAnchor with false, closes the session and sets
        // the view's session field to null.
        send(CALLS, "placeAnchor", null, pending::add);
        controller.get().getFlutterEngine().getPlatformViewRegistry().dispose(7);
        assertEquals(List.of(List.of(false)), pending);
        assertTrue(session.closed);
        assertNull(view.session);
        List<Object> after = new ArrayList<>();
        // After disposal, a call on the channel gets a null reply.
        send(CALLS, "clearAnchor", null, after::add);
        assertEquals(Arrays.asList((Object) null), after);
    }
}
