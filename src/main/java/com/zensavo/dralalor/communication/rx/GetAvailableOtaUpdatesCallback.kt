/*
 * Bridges one callback-style request for available OTA updates into an RxJava Single. Only
 * onItemsReceived acts: it unregisters the dispatcher's shared result receiver and then resolves
 * the emitter, and every other callback of the interface is an empty no-op. IotRxActionsDispatcher
 * registers that same receiver when a request is subscribed, so this unregister is the matching
 * release.
 */
package com.zensavo.dralalor.communication.rx

import com.zensavo.dralalor.beans.localenum.LocalPairingStatus
import com.zensavo.dralalor.beans.localenum.LocalPushNotificationPreferenceType
import com.zensavo.dralalor.interfaces.results.IotActionsResultInterface
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatingStatus
import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.extension.rx.successSingleIfActive
import io.reactivex.SingleEmitter

class GetAvailableOtaUpdatesCallback(
        private val rxActionsDispatcher: IotRxActionsDispatcher,
        private val emitter: SingleEmitter<Any>
) : IotActionsResultInterface {

    override fun onItemsReceived(list: ArrayList<*>?) {
        // Unregistering comes before either outcome is emitted, so the receiver is released on
        // success and on failure alike.
        rxActionsDispatcher.iotActionsResultReceiver.unregister()
        // Only a null list counts as failure, so an empty list is still a success: a robot that
        // offers no updates yields an empty result, not an error.
        if (list != null) {
            emitter.successSingleIfActive(list)
        } else {
            emitter.errorSingleIfActive(Throwable("Fail to retrieve available OTA updates!"))
        }
    }

    override fun onPushNotificationPreferenceSet(preferenceType: LocalPushNotificationPreferenceType, value: Boolean?) {
    }

    override fun onSwitchChanged(value: Boolean) {}

    override fun onEnabledChanged(value: Boolean) {}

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
