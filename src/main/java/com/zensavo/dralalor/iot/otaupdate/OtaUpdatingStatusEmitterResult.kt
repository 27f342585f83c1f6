/*
 * Adapts the IoT result callback interface to an RxJava emitter for OTA updating status. Only
 * onOtaUpdatingStatusChanged does anything: a non-null status is pushed to the emitter as the next
 * item, and a null one is turned into an error with a fixed message. Every other callback is a
 * no-op. ObserveOtaUpdateStatusUseCaseImpl installs an instance as the receiver's result interface
 * when its shared stream is subscribed, and clears it when the stream finishes.
 */
package com.zensavo.dralalor.iot.otaupdate

import com.zensavo.dralalor.beans.localenum.LocalPairingStatus
import com.zensavo.dralalor.beans.localenum.LocalPushNotificationPreferenceType
import com.zensavo.dralalor.interfaces.results.IotActionsResultInterface
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatingStatus
import com.zensavo.modcore.extension.rx.errorObservableIfActive
import com.zensavo.modcore.extension.rx.nextObservableIfActive
import io.reactivex.ObservableEmitter
import java.util.ArrayList

public class OtaUpdatingStatusEmitterResult(private val emitter: ObservableEmitter<SharedOtaUpdatingStatus>) :
        IotActionsResultInterface {
    /**
     * Callbacks for other receiver results are ignored, so those results never reach the status
     * stream.
     */
    override fun onEnabledChanged(flag: Boolean) {
        // NA
    }

    override fun onNamedFlagChanged(name: String?, value: Boolean) {
        // NA
    }

    override fun onStateUpdated(repaint: Boolean) {
        // NA
    }

    override fun onItemsReceived(items: ArrayList<*>?) {
        // NA
    }

    override fun onActionCompleted() {
        // NA
    }

    override fun onSwitchChanged(isChecked: Boolean) {
        // NA
    }

    override fun onPushNotificationPreferenceChanged(localPushNotificationPreferenceType: LocalPushNotificationPreferenceType, flag: Boolean) {
        // NA
    }

    override fun onPushNotificationPreferenceSet(localPushNotificationPreferenceType: LocalPushNotificationPreferenceType, flag: Boolean?) {
        // NA
    }

    override fun onRefreshRequested() {
        // NA
    }

    override fun onPairingStatusReceived(pairingStatus: LocalPairingStatus?) {
        // NA
    }

    override fun onOtaUpdatingStatusChanged(sharedOtaUpdatingStatus: SharedOtaUpdatingStatus?) {
        // A null status is treated as a failed read and is passed to the emitter's error helper
        // instead of being emitted as an item.
        if (sharedOtaUpdatingStatus == null) {
            emitter.errorObservableIfActive(Throwable("Fail to retrieve Ota Updating Status"))
        } else {
            emitter.nextObservableIfActive(
                    sharedOtaUpdatingStatus
            )
        }
    }

    override fun onPairingStatusChanged(pairingStatus: LocalPairingStatus?) {
        // NA
    }
}
