/*
 * Turns a request to start an OTA update into an RxJava Completable that is driven only by
 * onEnabledChanged. Every other callback of the interface is an empty no-op.
 */
package com.zensavo.dralalor.communication.rx

import com.zensavo.dralalor.beans.localenum.LocalPairingStatus
import com.zensavo.dralalor.beans.localenum.LocalPushNotificationPreferenceType
import com.zensavo.dralalor.interfaces.results.IotActionsResultInterface
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatingStatus
import com.zensavo.modcore.extension.rx.completeCompletableIfActive
import com.zensavo.modcore.extension.rx.errorCompletableIfActive
import io.reactivex.CompletableEmitter

class StartOtaUpdateCallback(
    private val rxActionsDispatcher: IotRxActionsDispatcher,
    private val emitter: CompletableEmitter
) : IotActionsResultInterface {

    override fun onItemsReceived(list: ArrayList<*>?) {}

    override fun onPushNotificationPreferenceSet(preferenceType: LocalPushNotificationPreferenceType, value: Boolean?) {
    }

    override fun onSwitchChanged(value: Boolean) {}

    /**
     * Any onEnabledChanged call answers the request, with no check of what caused it. The shared
     * result receiver is unregistered first, so it is released whether the start succeeded or
     * failed.
     */
    override fun onEnabledChanged(value: Boolean) {
        rxActionsDispatcher.iotActionsResultReceiver.unregister()
        // True means the robot accepted the start, and the Completable completes; false makes it
        // fail with a fixed message.
        if (value) {
            emitter.completeCompletableIfActive()
        } else {
            emitter.errorCompletableIfActive(Throwable("Fail to start OTA update!"))
        }
    }

    override fun onPairingStatusReceived(pairingStatus: LocalPairingStatus?) {}

    override fun onActionCompleted() {}

    override fun onNamedFlagChanged(name: String?, value: Boolean) {}

    override fun onPushNotificationPreferenceChanged(preferenceType: LocalPushNotificationPreferenceType, value: Boolean) {
    }

    override fun onOtaUpdatingStatusChanged(status: SharedOtaUpdatingStatus?) {}

    override fun onPairingStatusChanged(status: LocalPairingStatus?) {}

    override fun onRefreshRequested() {}

    override fun onStateUpdated(value: Boolean) {}
}
