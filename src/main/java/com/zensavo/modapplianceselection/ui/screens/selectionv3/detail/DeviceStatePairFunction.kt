package com.zensavo.modapplianceselection.ui.screens.selectionv3.detail

import com.zensavo.modapplianceselection.api.data.ApplianceDeviceState
import com.zensavo.modapplianceselection.api.data.selection.FullQualifiedUserAppliance
import com.zensavo.modcore.ui.alert.RxAlertState

/**
 * Either forwards an alert state to a callback, or pairs an appliance with its device state.
 */
class DeviceStatePairFunction(val value: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                (value as (RxAlertState) -> Any?)(input as RxAlertState)
                Unit
            }
            else -> {
                // Pairs the appliance with the first device state whose deviceId matches its
                // applianceId; the second element is null when none matches or the list is empty.
                Pair(input as FullQualifiedUserAppliance, (value as List<ApplianceDeviceState>).firstOrNull { it.id == input.userAppliance.applianceId })
            }
        }
    }
}
