/*
 * Turns a request to change one push-notification preference into an RxJava Completable. It waits
 * for an onPushNotificationPreferenceChanged whose type matches, then releases the dispatcher's
 * shared result receiver and completes or fails the emitter. onPushNotificationPreferenceSet and
 * the other callbacks are ignored.
 */
package com.zensavo.dralalor.communication.rx

import com.zensavo.dralalor.beans.localenum.LocalPairingStatus
import com.zensavo.dralalor.beans.localenum.LocalPushNotificationPreferenceType
import com.zensavo.dralalor.interfaces.results.IotActionsResultInterface
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatingStatus
import com.zensavo.modcore.extension.rx.completeCompletableIfActive
import com.zensavo.modcore.extension.rx.errorCompletableIfActive
import io.reactivex.CompletableEmitter

class SetPushNotificationPreferenceCallback(
        private val preferenceType: LocalPushNotificationPreferenceType,
        private val rxActionsDispatcher: IotRxActionsDispatcher,
        private val emitter: CompletableEmitter,
        private val enabled: Boolean
) : IotActionsResultInterface {

    override fun onItemsReceived(list: ArrayList<*>?) {}

    override fun onPushNotificationPreferenceSet(preferenceType: LocalPushNotificationPreferenceType, value: Boolean?) {
    }

    override fun onSwitchChanged(value: Boolean) {}

    override fun onEnabledChanged(value: Boolean) {}

    override fun onPairingStatusReceived(pairingStatus: LocalPairingStatus?) {}

    override fun onActionCompleted() {}

    override fun onNamedFlagChanged(name: String?, value: Boolean) {}

    override fun onPushNotificationPreferenceChanged(preferenceType: LocalPushNotificationPreferenceType, value: Boolean) {
        // Reports for other types are skipped without unregistering, so the receiver stays
        // registered and the Completable stays pending until its own type is reported.
        if (preferenceType == this.preferenceType) {
            rxActionsDispatcher.iotActionsResultReceiver.unregister()
            // A reported true completes and false errors. The error text quotes the requested
            // enabled value, not the reported one, so enabled=true with a reported false gives an
            // error ending "with value: true".
            if (value) {
                emitter.completeCompletableIfActive()
            } else {
                emitter.errorCompletableIfActive(Throwable("Fail to update Push Notification Preference: " +
                        "$preferenceType with value: $enabled"))
            }
        }
    }

    override fun onOtaUpdatingStatusChanged(status: SharedOtaUpdatingStatus?) {}

    override fun onPairingStatusChanged(status: LocalPairingStatus?) {}

    override fun onRefreshRequested() {}

    override fun onStateUpdated(value: Boolean) {}
}
