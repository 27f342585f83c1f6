/*
 * Adapts one target object to several callback interfaces by casting it to the type each call
 * needs, so a target of the wrong type fails with a ClassCastException at call time. Network
 * lookups go to DevTransferService, clicks to a gesture listener, scan results to WifiScanManager,
 * and pushed bitmaps to a DecryptImageView. Subscribing hooks an OTA status emitter into the
 * receiver and then requests the current status.
 */
package com.calverex.smart.android.common.scanhelper

import android.content.Intent
import android.graphics.Bitmap
import android.net.Network
import com.zensavo.dralalor.communication.actiondispatcher.AbsActionsDipatcher
import com.zensavo.dralalor.communication.receivers.dictionary.IotDictionnary
import com.zensavo.dralalor.iot.otaupdate.ObserveOtaUpdateStatusUseCaseImpl
import com.zensavo.dralalor.iot.otaupdate.SharedOtaUpdatingStatusListener
import com.zensavo.moduser.api.user.repository.UserRepositoryCallbacks
import com.calverex.drawee.view.DecryptImageView
import com.calverex.smart.android.device.ThingNetworkBinder
import com.calverex.smart.android.hardware.service.DevTransferService
import com.calverex.smart.asynclib.rx.Observer
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnCameraGestureListener
import com.calverex.smart.camera.ipccamerasdk.monitor.MonitorClickCallback
import com.calverex.smart.camera.middleware.utils.EncryptImageUtil
import fenlavel.flags.TrackingFlagHandler
import app.functions.MultiFunction
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Predicate
import app.lambdas.KeyMatchFunction
import app.pairing.wifi.ApplianceWifiCallback

/**
 * Shared adapter for several callback interfaces; [target] is cast to the type the called
 * interface expects, and [kind] selects the predicate used by [test].
 */
class CallbackDelegate(
    val target: Any,
    val kind: Int
) : IWifiScanResult,
    ThingNetworkBinder.INetworkProvider,
    MonitorClickCallback,
    Predicate<Any>,
    ObservableOnSubscribe<Any>,
    Observer<Any> {
    override fun getNetworkByHandle(handle: Long): Network? {
        // Only works when target is a DevTransferService; the handle is passed through unchanged.
        return DevTransferService.findNetworkByHandle(target as DevTransferService, handle)
    }

    /**
     * A monitor click is reported to the gesture listener as an action-up event.
     */
    override fun onClick() {
        (target as OnCameraGestureListener).onActionUp()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResult(result: Any?) {
        // The list cast is unchecked, so element types are not verified here; a null result fails
        // the non-null cast.
        WifiScanManager.updateScanResults(target as WifiScanManager, result as List<Nothing>)
    }

    override fun test(data: Any): Boolean {
        // The kind values share handlers: 4–6 all use TrackingFlagHandler, 8 and 10 use
        // MultiFunction, and 12 matches the fallback. Any unlisted kind, such as 7 or 9, goes to
        // KeyMatchFunction. A handler that returns a non-Boolean fails the cast.
        return when (kind) {
            3 -> (target as UserRepositoryCallbacks).invoke(data) as Boolean
            4 -> (target as TrackingFlagHandler).invoke(data) as Boolean
            5 -> (target as TrackingFlagHandler).invoke(data) as Boolean
            6 -> (target as TrackingFlagHandler).invoke(data) as Boolean
            8 -> (target as MultiFunction).invoke(data) as Boolean
            10 -> (target as MultiFunction).invoke(data) as Boolean
            11 -> (target as ApplianceWifiCallback).invoke(data) as Boolean
            12 -> (target as KeyMatchFunction).invoke(data) as Boolean
            else -> (target as KeyMatchFunction).invoke(data) as Boolean
        }
    }

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val useCase = target as ObserveOtaUpdateStatusUseCaseImpl
        // The listener is installed before the request intent is sent, so a status reply has an
        // emitter to reach.
        useCase.iotActionsResultReceiver.sharedOtaUpdatingStatusObservable = SharedOtaUpdatingStatusListener(emitter)
        val dispatcher: AbsActionsDipatcher = useCase.iotActionDispatcher
        val intent = Intent(IotDictionnary.Actions.GET_CURRENT_OTA_UPDATE_STATUS.key)
        AbsActionsDipatcher.sendIntent(dispatcher.context, intent)
    }

    override fun push(value: Any?) {
        // value must be a non-null Bitmap, or the cast throws.
        EncryptImageUtil.showDecodedBitmap(target as DecryptImageView, value as Bitmap)
    }
}
