package opener

import android.hardware.camera2.CameraDevice
import android.os.Handler
import camera.DeviceMetadata
import java.util.concurrent.Executor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import support.Interop
import support.TimeSource

/**
 * One try at opening camera [id], requested at [attemptTimestamp] on [timeSource]'s clock: open()
 * asks the camera service and suspends until the device is open (returned) or has failed (null).
 */
class OpenAttempt(
    private val id: String?,
    private val metadata: DeviceMetadata?,
    private val attemptNumber: Int,
    private val attemptTimestamp: Long,
    private val timeSource: TimeSource,
    private val errorListener: ErrorListener,
    private val stateListener: StateListener?,
    private val deviceCloser: DeviceCloser,
    private val interop: Interop,
    private val attemptCallback: AttemptCallback?,
    private val handler: Handler?,
    private val executor: Executor?,
) : CameraDevice.StateCallback() {
    private val result = CompletableDeferred<CameraDevice?>()

    suspend fun open(): CameraDevice? {
        interop.openCamera(id, handler, executor, this)
        try {
            return result.await()
        } catch (e: CancellationException) {
            // The caller gave up: a device that opens later is closed (see onOpened).
            result.cancel()
            throw e
        }
    }

    override fun onOpened(device: CameraDevice) {
        if (finish(device)) {
            stateListener?.onStateChanged(id, true)
        } else {
            deviceCloser.close(device)
        }
    }

    override fun onDisconnected(device: CameraDevice) {
        deviceCloser.close(device)
        finish(null)
    }

    override fun onError(device: CameraDevice, error: Int) {
        errorListener.onError(id, error)
        deviceCloser.close(device)
        finish(null)
    }

    override fun onClosed(device: CameraDevice) {
        stateListener?.onStateChanged(id, false)
    }

    /** Ends the attempt with [device] (null: failed); false when it had already ended. */
    private fun finish(device: CameraDevice?): Boolean {
        if (!result.complete(device)) {
            return false
        }
        attemptCallback?.onAttemptFinished(metadata, attemptNumber, timeSource.now() - attemptTimestamp, device != null)
        return true
    }
}
