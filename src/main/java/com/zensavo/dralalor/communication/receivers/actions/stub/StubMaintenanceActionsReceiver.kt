/*
 * Stands in for the maintenance side of the robot link, answering three maintenance actions
 * locally and at once. A history request gets a fixed accessory history. The two set-time requests
 * are acknowledged with true only when they carry an accessory type. The filter built in
 * registerReceiver lists exactly the three actions that handleIntent matches, and any other action
 * falls through the when and gets no reply.
 */
package com.zensavo.dralalor.communication.receivers.actions.stub

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.maintenance.communication.MaintenanceDictionary
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryHistory

class StubMaintenanceActionsReceiver(context: Context) : AbsActionsReceiver(context) {

  override fun handleIntent(intentReceived: Intent) {
    when (intentReceived.action) {
      // Always the same two entries, one BRUSH and one FILTERS, whatever the extras hold; the
      // reply goes out under the GET_ACCESSORIES_HISTORY result key, not under the action's own
      // key.
      MaintenanceDictionary.Actions.GET_LATEST_ACCESSORIES_HISTORY.key -> {
        sendResult(
          mutableListOf(
            MaintenanceAccessoryHistory(
              Maintenance.MaintenanceType.BRUSH,
              MaintenanceAccessoryHistory.AccessoryActionTimeData(10, 20),
              MaintenanceAccessoryHistory.AccessoryActionTimeData(10, 9)
            ),
            MaintenanceAccessoryHistory(
              Maintenance.MaintenanceType.FILTERS,
              MaintenanceAccessoryHistory.AccessoryActionTimeData(10, 9),
              MaintenanceAccessoryHistory.AccessoryActionTimeData(0, 10)
            )
          ),
          MaintenanceDictionary.Results.GET_ACCESSORIES_HISTORY.key
        )
      }
      MaintenanceDictionary.Actions.SET_ACCESSORY_LAST_CLEANING_TIME.key -> {
        // From API 33 the typed getSerializableExtra overload is used; older platforms only have
        // the untyped call, so its value is safe-cast and anything that is not a MaintenanceType
        // becomes null.
        val accessoryType =
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intentReceived.getSerializableExtra(
              MaintenanceDictionary.Arguments.ACCESSORY_TYPE.key,
              Maintenance.MaintenanceType::class.java
            )
          } else {
            intentReceived.getSerializableExtra(MaintenanceDictionary.Arguments.ACCESSORY_TYPE.key)
              as? Maintenance.MaintenanceType
          }
        // The type only gates the reply and is never stored: if the extra is missing or of another
        // type, no result is sent at all, and the caller gets no answer.
        if (accessoryType != null) {
          sendResult(true, MaintenanceDictionary.Results.SET_ACCESSORY_LAST_CLEANING_TIME.key)
        }
      }
      MaintenanceDictionary.Actions.SET_ACCESSORY_LAST_REPLACEMENT_TIME.key -> {
        val accessoryType =
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intentReceived.getSerializableExtra(
              MaintenanceDictionary.Arguments.ACCESSORY_TYPE.key,
              Maintenance.MaintenanceType::class.java
            )
          } else {
            intentReceived.getSerializableExtra(MaintenanceDictionary.Arguments.ACCESSORY_TYPE.key)
              as? Maintenance.MaintenanceType
          }
        if (accessoryType != null) {
          sendResult(true, MaintenanceDictionary.Results.SET_ACCESSORY_LAST_REPLACEMENT_TIME.key)
        }
      }
    }
  }

  override fun registerReceiver(receiver: BroadcastReceiver) {
    LocalBroadcastManager.getInstance(context).registerReceiver(
      receiver,
      IntentFilter().apply {
        addAction(MaintenanceDictionary.Actions.GET_LATEST_ACCESSORIES_HISTORY.key)
        addAction(MaintenanceDictionary.Actions.SET_ACCESSORY_LAST_CLEANING_TIME.key)
        addAction(MaintenanceDictionary.Actions.SET_ACCESSORY_LAST_REPLACEMENT_TIME.key)
      }
    )
  }
}
