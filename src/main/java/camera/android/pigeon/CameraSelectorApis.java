/*
 * Wires four camera-selector message channels on the given messenger: the default constructor,
 * default back camera, default front camera and filter. All four share one task queue. With an
 * api, each channel receives a CameraSelectorHandler distinguished by an index from 0 to 3; with a
 * null api, each receives a null handler.
 */
package camera.android.pigeon;

import channels.BasicMessageChannel;
import defaults.TaskQueueImpl;
import messaging.BinaryMessenger;
import messaging.TaskQueue;
import camerax.CameraSelectorHandler;
import camerax.PigeonApi;

public abstract class CameraSelectorApis {
	public static void setUp(BinaryMessenger binaryMessenger, PigeonApi pigeonApi) {
		// A null messenger throws NullPointerException here, before anything is built.
		binaryMessenger.getClass();

		TaskQueue taskQueue;
		// The queue is fetched from the provider once and reused by every channel below.
		if (pigeonApi != null) {
			taskQueue = pigeonApi.taskQueueProvider.get();
		} else {
			taskQueue = new TaskQueueImpl(8);
		}

		BasicMessageChannel defaultCtorChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraSelector.pigeon_defaultConstructor", taskQueue, null, 26);
		if (pigeonApi != null) {
			// Index 0 pairs with the constructor channel, and the back, front and filter channels
			// take 1, 2 and 3.
			defaultCtorChannel.setMessageHandler(new CameraSelectorHandler(pigeonApi, 0));
		} else {
			defaultCtorChannel.setMessageHandler(null);
		}

		BasicMessageChannel defaultBackChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraSelector.defaultBackCamera", taskQueue, null, 26);
		if (pigeonApi != null) {
			defaultBackChannel.setMessageHandler(new CameraSelectorHandler(pigeonApi, 1));
		} else {
			defaultBackChannel.setMessageHandler(null);
		}

		BasicMessageChannel defaultFrontChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraSelector.defaultFrontCamera", taskQueue, null, 26);
		if (pigeonApi != null) {
			defaultFrontChannel.setMessageHandler(new CameraSelectorHandler(pigeonApi, 2));
		} else {
			defaultFrontChannel.setMessageHandler(null);
		}

		BasicMessageChannel filterChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraSelector.filter", taskQueue, null, 26);
		if (pigeonApi != null) {
			filterChannel.setMessageHandler(new CameraSelectorHandler(pigeonApi, 3));
		} else {
			filterChannel.setMessageHandler(null);
		}
	}
}
