/*
 * Turns the local broadcasts that answer IoT requests into calls on one callback: flags, device
 * registration, pairing status, robot search, push-notification preferences and OTA updates.
 * registerReceiver subscribes through LocalBroadcastManager for twelve result actions, and
 * onReceive has one branch for each. Each branch reads the payload under the action's own key, or
 * under a named argument key, and passes it on. The callback is a mutable, nullable field, so it
 * can be swapped or cleared while the receiver stays registered. Broadcasts that arrive while it
 * is null are dropped.
 */
package com.zensavo.dralalor.communication.receivers.results

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Parcelable
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zensavo.dralalor.beans.localenum.LocalPairingStatus
import com.zensavo.dralalor.beans.localenum.LocalPushNotificationPreferenceType
import com.zensavo.dralalor.communication.receivers.dictionary.IotDictionnary
import com.zensavo.dralalor.interfaces.results.IotActionsResultInterface
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatingStatus

class IotActionsResultReceiver(
    context: Context,
    var iotActionsResultInterface: IotActionsResultInterface?
) : AbsResultsReceiver(context) {

    /** The rx sources' name of [iotActionsResultInterface]. */
    var resultInterface: IotActionsResultInterface?
        get() = iotActionsResultInterface
        set(value) { iotActionsResultInterface = value }

    /**
     * Boolean payloads default to false when their extra is missing, so a broadcast without a
     * payload is reported the same way as an explicit false.
     */
    override fun onReceive(intentReceived: Intent) {
        when {
            intentReceived.action == IotDictionnary.Results.REQUEST_STSK.key -> {
                // Two values are combined here: the STSK argument string, which may be null, and
                // the boolean result stored under the action key.
                iotActionsResultInterface?.onNamedFlagChanged(intentReceived.getStringExtra(IotDictionnary.Arguments.STSK.key),
                    intentReceived.getBooleanExtra(IotDictionnary.Results.REQUEST_STSK.key,
                        false))
            }
            intentReceived.action == IotDictionnary.Results.REGISTER_DEVICE.key -> {
                iotActionsResultInterface?.onStateUpdated(intentReceived.getBooleanExtra(IotDictionnary.Results.REGISTER_DEVICE.key,
                    false))
            }
            intentReceived.action == IotDictionnary.Results.INIT_PAIRING.key -> {
                // An absent extra gives null. If the extra is present, it is cast to
                // LocalPairingStatus.
                iotActionsResultInterface?.onPairingStatusChanged(
                    if (intentReceived.hasExtra(IotDictionnary.Results.INIT_PAIRING.key)) intentReceived.getSerializableExtra(
                        IotDictionnary.Results.INIT_PAIRING.key) as LocalPairingStatus else null
                )
            }
            intentReceived.action == IotDictionnary.Results.CHECK_PAIRED_STATUS.key -> {
                iotActionsResultInterface?.onPairingStatusReceived(
                    if (intentReceived.hasExtra(IotDictionnary.Results.CHECK_PAIRED_STATUS.key)) intentReceived.getSerializableExtra(
                        IotDictionnary.Results.CHECK_PAIRED_STATUS.key) as LocalPairingStatus else null
                )
            }
            intentReceived.action == IotDictionnary.Results.SEARCH_IOT_ROBOT.key -> {
                iotActionsResultInterface?.onSwitchChanged(intentReceived.getBooleanExtra(IotDictionnary.Results.SEARCH_IOT_ROBOT.key,
                    false))
            }
            // The timeout and disconnect results carry no payload. Only the fact that the action
            // arrived is reported.
            intentReceived.action == IotDictionnary.Results.SEARCH_IOT_ROBOT_CONNECTION_TIMEOUT.key -> {
                iotActionsResultInterface?.onActionCompleted()
            }
            intentReceived.action == IotDictionnary.Results.ROBOT_IOT_DISCONNECTED.key -> {
                iotActionsResultInterface?.onRefreshRequested()
            }
            intentReceived.action == IotDictionnary.Results.GET_PUSH_NOTIFICATION_PREFERENCE.key -> {
                // Three values are read here. The result boolean says whether a preference value
                // exists. An int gives the preference type's ordinal, with -1 when it is missing.
                // A second boolean holds the value itself.
                val pushNotificationPreferenceTypeIsSet = intentReceived.getBooleanExtra(IotDictionnary.Results.GET_PUSH_NOTIFICATION_PREFERENCE.key,
                    false)
                val pushNotificationPreferenceTypeOrdinal = intentReceived.getIntExtra(IotDictionnary.Arguments.PUSH_NOTIFICATION_PREFERENCE_TYPE.key,
                    -1)
                val pushNotificationPreferenceValueChecked = intentReceived.getBooleanExtra(IotDictionnary.Arguments.PUSH_NOTIFICATION_PREFERENCE_VALUE.key,
                    false)
                // The ordinal is bounds-checked against the enum. With, say, four types, ordinals
                // 0 to 3 map through values()[n]. A missing ordinal (-1) or an ordinal of 4
                // dispatches nothing, so the callback never sees an invalid type.
                if (pushNotificationPreferenceTypeOrdinal >= 0 && pushNotificationPreferenceTypeOrdinal < LocalPushNotificationPreferenceType.values().size) {
                    iotActionsResultInterface?.onPushNotificationPreferenceSet(
                        LocalPushNotificationPreferenceType.values()[pushNotificationPreferenceTypeOrdinal],
                        if (pushNotificationPreferenceTypeIsSet) pushNotificationPreferenceValueChecked else null
                    )
                }
            }
            intentReceived.action == IotDictionnary.Results.SET_PUSH_NOTIFICATION_PREFERENCE.key -> {
                val pushNotificationPreferenceSetIsValidated = intentReceived.getBooleanExtra(IotDictionnary.Results.SET_PUSH_NOTIFICATION_PREFERENCE.key,
                    false)
                // The same ordinal check applies here. An out-of-range or missing type drops the
                // result even if the validation flag is true.
                val pushNotificationPreferenceTypeOrdinal = intentReceived.getIntExtra(IotDictionnary.Arguments.PUSH_NOTIFICATION_PREFERENCE_TYPE.key,
                    -1)
                if (pushNotificationPreferenceTypeOrdinal >= 0 && pushNotificationPreferenceTypeOrdinal < LocalPushNotificationPreferenceType.values().size) {
                    iotActionsResultInterface?.onPushNotificationPreferenceChanged(
                        LocalPushNotificationPreferenceType.values()[pushNotificationPreferenceTypeOrdinal],
                        pushNotificationPreferenceSetIsValidated
                    )
                }
            }
            intentReceived.action == IotDictionnary.Results.GET_AVAILABLE_OTA_UPDATES.key -> {
                // The update list is read as plain Parcelable items without a more specific type.
                // A missing extra gives null, not an empty list.
                val items = if (intentReceived.hasExtra(IotDictionnary.Results.GET_AVAILABLE_OTA_UPDATES.key)) intentReceived.getParcelableArrayListExtra<Parcelable>(
                    IotDictionnary.Results.GET_AVAILABLE_OTA_UPDATES.key
                ) else null
                iotActionsResultInterface?.onItemsReceived(items)
            }
            intentReceived.action == IotDictionnary.Results.START_OTA_UPDATE.key -> {
                iotActionsResultInterface?.onEnabledChanged(intentReceived.getBooleanExtra(IotDictionnary.Results.START_OTA_UPDATE.key,
                    false))
            }
            intentReceived.action == IotDictionnary.Results.OTA_UPDATING_STATUS.key -> {
                // OTA status is passed through as a SharedOtaUpdatingStatus, or as null when the
                // extra is absent.
                iotActionsResultInterface?.onOtaUpdatingStatusChanged(
                    if (intentReceived.hasExtra(IotDictionnary.Results.OTA_UPDATING_STATUS.key))intentReceived.getParcelableExtra<SharedOtaUpdatingStatus>(
                        IotDictionnary.Results.OTA_UPDATING_STATUS.key
                    ) else null
                )
            }
        }
    }

    /**
     * Each action handled in onReceive must also be added here, or its broadcasts never arrive.
     * The two lists currently match at twelve entries.
     */
    override fun registerReceiver(receiver: BroadcastReceiver) {
        val filter = IntentFilter()
        filter.addAction(IotDictionnary.Results.REQUEST_STSK.key)
        filter.addAction(IotDictionnary.Results.REGISTER_DEVICE.key)
        filter.addAction(IotDictionnary.Results.INIT_PAIRING.key)
        filter.addAction(IotDictionnary.Results.CHECK_PAIRED_STATUS.key)
        filter.addAction(IotDictionnary.Results.SEARCH_IOT_ROBOT.key)
        filter.addAction(IotDictionnary.Results.SEARCH_IOT_ROBOT_CONNECTION_TIMEOUT.key)
        filter.addAction(IotDictionnary.Results.ROBOT_IOT_DISCONNECTED.key)
        filter.addAction(IotDictionnary.Results.GET_PUSH_NOTIFICATION_PREFERENCE.key)
        filter.addAction(IotDictionnary.Results.SET_PUSH_NOTIFICATION_PREFERENCE.key)
        filter.addAction(IotDictionnary.Results.GET_AVAILABLE_OTA_UPDATES.key)
        filter.addAction(IotDictionnary.Results.START_OTA_UPDATE.key)
        filter.addAction(IotDictionnary.Results.OTA_UPDATING_STATUS.key)
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
    }
}
