/*
 * Connects Rx sources to the ThingHomeSdk calls. As a Completable source it either removes a
 * device or registers a push token, chosen by kind, and passes the emitter to a listener or
 * callback that finishes it later. As a Single source it posts a runnable that carries the emitter
 * to the main thread. As a Gson object constructor it always throws. The one deviceId string
 * serves as a device id, a push token or an error message, depending on which role is used.
 */
package app.tuya.task

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.zensavo.dralalor.api.RegisterFcmTokenFromTuyaCallback
import com.zensavo.modcore.extension.rx.completeCompletableIfActive
import com.zensavo.modiottuya.usecase.UnpairTuyaDeviceListener
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IThingDevice
import com.calverex.smart.sdk.api.IThingPush
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import timber.log.Timber

/**
 * Shared task for several callers; [kind] selects the behaviour.
 * As a completable source, kind 0 unpairs the Tuya device, any other kind registers the FCM token.
 */
class TuyaDeviceTask(val deviceId: String, val kind: Int) :
    CompletableOnSubscribe, ObjectConstructor<Any>, SingleOnSubscribe<Any> {

    override fun subscribe(emitter: CompletableEmitter) {
        when (this.kind) {
            // Only kind 0 unpairs. Every other value, negative ones included, registers a token,
            // with deviceId passed in as that token.
            0 -> unpairTuyaDevice(this.deviceId, emitter)
            else -> registerFcmDevice(this.deviceId, emitter)
        }
    }

    // Always fails: the stored string is the error message.
    override fun construct(): Any {
        val str = this.deviceId
        val i = this.kind
        // Every kind, 2 through 6 included, ends in the same throw with the same message, so
        // neither the exception type nor its message depends on kind.
        if (i == 2) {
            throw JsonIOException(str)
        }
        if (i == 3) {
            throw JsonIOException(str)
        }
        if (i == 4) {
            throw JsonIOException(str)
        }
        if (i == 5) {
            throw JsonIOException(str)
        }
        if (i == 6) {
            throw JsonIOException(str)
        }
        throw JsonIOException(str)
    }

    private fun unpairTuyaDevice(deviceId: String, emitter: CompletableEmitter) {
        // A null instance counts as nothing to unpair and completes at once rather than erroring.
        // Otherwise UnpairTuyaDeviceListener gets the emitter and decides when it finishes.
        val thingDevice: IThingDevice? = ThingHomeSdk.newDeviceInstance(deviceId)
        if (thingDevice != null) {
            thingDevice.removeDevice(UnpairTuyaDeviceListener(emitter, deviceId))
        } else {
            Timber.a.b("Tuya # Unpair # Tuya device is not paired, nothing to do.")
            completeCompletableIfActive(emitter)
        }
    }

    private fun registerFcmDevice(token: String, emitter: CompletableEmitter) {
        val pushInstance: IThingPush = ThingHomeSdk.getPushInstance()
        // The emitter is not finished here. The callback receives it together with the token, and
        // the push channel is the literal fcm.
        pushInstance.registerDevice(token, "fcm", RegisterFcmTokenFromTuyaCallback(emitter, token))
    }

    override fun subscribe(emitter: SingleEmitter<Any>) {
        val runnable = com.calverex.sdk.matter.discover.a(18, this.deviceId, emitter)
        // Because the runnable is posted to the main looper, subscribe returns before it runs,
        // whatever thread subscribed.
        val handler = Handler(Looper.getMainLooper())
        handler.post(runnable)
    }
}
