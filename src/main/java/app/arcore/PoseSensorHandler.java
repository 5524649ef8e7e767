/*
 * Listens to whichever of four pose sensors the device has while a Dart listener is attached to
 * the event channel. onListen stores the sink and registers each sensor that exists, and onCancel
 * unregisters them all and clears the sink. Each reading becomes a map with a sensor name and its
 * values, which onSensorChanged posts to the main thread through a handler.
 */
package app.arcore;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tb.EventSink;
import tb.StreamHandler;

/**
 * Pose sensors: the ones the device has, listened to while Dart listens on the event channel.
 * Each event goes to eventSink on the main thread as {"sensor": kind, "values": [...]}.
 */
public class PoseSensorHandler implements StreamHandler, SensorEventListener {
    public final Context context;
    public final SensorManager sensorManager;
    public final Sensor gameRotationSensor;
    public final Sensor rotationSensor;
    public final Sensor accelerometer;
    public final Sensor magnetometer;
    /**
     * Set by onListen and cleared by onCancel.
     */
    public tb.g_2 eventSink;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PoseSensorHandler(Context context) {
        this.context = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor gives null for a sensor type the device lacks, so any of these four
        // fields may be null.
        gameRotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR);
        rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    @Override
    public void onListen(Object arguments, EventSink events) {
        eventSink = events;
        // Sensors the device lacks are skipped, so a device with none of them registers nothing
        // and sends no events.
        for (Sensor sensor : new Sensor[] {gameRotationSensor, rotationSensor, accelerometer, magnetometer}) {
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    @Override
    public void onCancel() {
        // Unregisters this listener from every sensor at once, so there is no need to go through
        // the four fields again.
        sensorManager.unregisterListener(this);
        eventSink = null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        String kind;
        switch (event.sensor.getType()) {
            case Sensor.TYPE_GAME_ROTATION_VECTOR:
                kind = "gameRotation";
                break;
            case Sensor.TYPE_ROTATION_VECTOR:
                kind = "rotation";
                break;
            case Sensor.TYPE_ACCELEROMETER:
                kind = "accelerometer";
                break;
            // Only the four types are registered, so the magnetic field sensor is the only one
            // that reaches this default.
            default:
                kind = "magnetometer";
                break;
        }
        // The float readings are widened to doubles and kept in the sensor's order, for example a
        // rotation vector's components.
        List<Double> values = new ArrayList<>(event.values.length);
        for (float value : event.values) {
            values.add((double) value);
        }
        Map<String, Object> message = new HashMap<>();
        message.put("sensor", kind);
        message.put("values", values);
        // Sensor callbacks may arrive off the main thread, so the message is posted to the main
        // looper.
        mainHandler.post(new DispatchTask(0, this, message));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
