/*
 * Result callbacks for IoT actions: completion and refresh signals, received items, Boolean state
 * changes, OTA update and pairing status, and push notification preferences. Every method is
 * abstract, so an implementer must provide all of them.
 */
package com.zensavo.dralalor.interfaces.results

import com.zensavo.dralalor.beans.localenum.LocalPairingStatus
import com.zensavo.dralalor.beans.localenum.LocalPushNotificationPreferenceType
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatingStatus

interface IotActionsResultInterface {
    fun onActionCompleted()
    fun onRefreshRequested()
    /**
     * Items arrive as an untyped nullable list, so receivers cast each element themselves.
     */
    fun onItemsReceived(items: ArrayList<*>?)
    fun onStateUpdated(value: Boolean)
    fun onSwitchChanged(value: Boolean)
    fun onEnabledChanged(state: Boolean)
    fun onOtaUpdatingStatusChanged(status: SharedOtaUpdatingStatus?)
    fun onPairingStatusChanged(status: LocalPairingStatus?)
    fun onPairingStatusReceived  (pairingStatus: LocalPairingStatus?)
    fun onNamedFlagChanged(name: String?, value: Boolean)

    fun onPushNotificationPreferenceSet(type: LocalPushNotificationPreferenceType, value: Boolean?)
    fun onPushNotificationPreferenceChanged(type: LocalPushNotificationPreferenceType, status: Boolean)
}
