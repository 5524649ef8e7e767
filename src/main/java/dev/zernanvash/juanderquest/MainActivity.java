/*
 * Sets up the engine once it exists. The AR view type gets its platform view factory and the AR
 * channel handler is created. One PoseSensorHandler serves both pose channels, while the installer
 * channel is dispatched to the activity itself.
 */
package dev.zernanvash.juanderquest;

import app.arcore.ArCoreChannelHandler;
import app.arcore.ArPlatformViewFactory;
import app.arcore.PoseSensorHandler;
import app.dispatch.CallbackDispatcher;

import ea.x_2;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

import r1.FrameChannel;

/** The app's only screen: a Flutter shell whose engine gets the AR view and the native channels. */
public class MainActivity extends FlutterActivity {
    public static final String AR_VIEW_TYPE = "com.juanderquest.app/arcore_view";
    public static final String POSE_CHANNEL = "com.juanderquest.app/pose";
    public static final String POSE_EVENTS_CHANNEL = "com.juanderquest.app/pose_events";
    public static final String INSTALLER_CHANNEL = "com.juanderquest.app/installer";

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        // Every view and channel below shares this messenger, taken from the engine's Dart
        // executor.
        jb.d_2 messenger = flutterEngine.getDartExecutor();
        flutterEngine.getPlatformViewRegistry()
                .registerViewFactory(AR_VIEW_TYPE, new ArPlatformViewFactory(this, messenger));
        new ArCoreChannelHandler(this, messenger);
        // A single instance is used so that the pose calls and the pose event stream reach the
        // same object.
        PoseSensorHandler poseSensors = new PoseSensorHandler(this);
        new x_2(messenger, POSE_CHANNEL).U(new CallbackDispatcher(24, poseSensors));
        new FrameChannel(messenger, POSE_EVENTS_CHANNEL).setStreamHandler(poseSensors);
        new x_2(messenger, INSTALLER_CHANNEL).U(new CallbackDispatcher(25, this));
    }
}
