/*
 * Wires five camera-control message channels on the given messenger, one each for torch, zoom
 * ratio, starting and cancelling focus-and-metering, and exposure compensation index. All five
 * channels share one task queue. When an api is supplied, each channel gets its own
 * CameraControlHandler, told apart only by an index from 0 to 4; when the api is null, each
 * channel is given a null handler instead.
 */
package camera.android.pigeon;

import channels.BasicMessageChannel;
import defaults.TaskQueueImpl;
import messaging.BinaryMessenger;
import messaging.TaskQueue;
import camerax.CameraControlHandler;
import camerax.PigeonApi;

public abstract class CameraControlApis {
	public static void setUp(BinaryMessenger binaryMessenger, PigeonApi pigeonApi) {
		// Throws NullPointerException for a null messenger before any queue or channel is created.
		binaryMessenger.getClass();

		TaskQueue taskQueue;
		// The provider is asked only once, so all five channels below run on the same queue;
		// without an api a new TaskQueueImpl is built for them.
		if (pigeonApi != null) {
			taskQueue = pigeonApi.taskQueueProvider.get();
		} else {
			taskQueue = new TaskQueueImpl(8);
		}

		BasicMessageChannel torchChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraControl.enableTorch", taskQueue, null, 26);
		if (pigeonApi != null) {
			// Indices follow the channel order in this method: 0 torch, 1 zoom, 2 focus start, 3
			// focus cancel, 4 exposure.
			torchChannel.setMessageHandler(new CameraControlHandler(pigeonApi, 0));
		} else {
			torchChannel.setMessageHandler(null);
		}

		BasicMessageChannel zoomChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraControl.setZoomRatio", taskQueue, null, 26);
		if (pigeonApi != null) {
			zoomChannel.setMessageHandler(new CameraControlHandler(pigeonApi, 1));
		} else {
			zoomChannel.setMessageHandler(null);
		}

		BasicMessageChannel focusStartChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraControl.startFocusAndMetering", taskQueue, null, 26);
		if (pigeonApi != null) {
			focusStartChannel.setMessageHandler(new CameraControlHandler(pigeonApi, 2));
		} else {
			focusStartChannel.setMessageHandler(null);
		}

		BasicMessageChannel focusCancelChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraControl.cancelFocusAndMetering", taskQueue, null, 26);
		if (pigeonApi != null) {
			focusCancelChannel.setMessageHandler(new CameraControlHandler(pigeonApi, 3));
		} else {
			focusCancelChannel.setMessageHandler(null);
		}

		BasicMessageChannel exposureChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraControl.setExposureCompensationIndex", taskQueue, null, 26);
		if (pigeonApi != null) {
			exposureChannel.setMessageHandler(new CameraControlHandler(pigeonApi, 4));
		} else {
			exposureChannel.setMessageHandler(null);
		}
	}
}
