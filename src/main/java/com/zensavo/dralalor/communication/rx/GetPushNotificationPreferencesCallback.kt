/*
 * Turns a read of one push-notification preference into an RxJava Single that holds that
 * preference's Boolean. The answer arrives through onPushNotificationPreferenceSet, which releases
 * the dispatcher's shared result receiver and then resolves the emitter. The other callbacks do
 * nothing.
 */
package com.zensavo.dralalor.communication.rx

import com.zensavo.dralalor.beans.localenum.LocalPairingStatus
import com.zensavo.dralalor.beans.localenum.LocalPushNotificationPreferenceType
import com.zensavo.dralalor.interfaces.results.IotActionsResultInterface
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatingStatus
import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.extension.rx.successSingleIfActive
import io.reactivex.SingleEmitter

class GetPushNotificationPreferencesCallback(
    private val rxActionsDispatcher: IotRxActionsDispatcher,
    private val emitter: SingleEmitter<Any>,
    private val preferenceType: LocalPushNotificationPreferenceType
) : IotActionsResultInterface {

    override fun onItemsReceived(list: ArrayList<*>?) {}

    /**
     * The incoming preferenceType is not compared with the requested one, so the first report of
     * any type resolves this request and releases the receiver.
     */
    override fun onPushNotificationPreferenceSet(preferenceType: LocalPushNotificationPreferenceType, value: Boolean?) {
        rxActionsDispatcher.iotActionsResultReceiver.unregister()
        // Only null counts as failure, so a reported false succeeds with false. Null errors with a
        // message that names the type given to the constructor, not the one passed in here.
        if (value != null) {
            emitter.successSingleIfActive(value)
        } else {
            emitter.errorSingleIfActive(Throwable("Fail to retrieve Push Notification Preferences ${this.preferenceType}"))
        }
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
