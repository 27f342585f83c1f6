/*
 * Reports a pending firmware update found in a shadow through a strategy chosen by that firmware's
 * priority.
 */
package com.zensavo.modiot.internal.services

import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modiot.api.entity.IotFirmwareUpdate

internal fun IotGenericShadow.checkFirmwareAvailability(onFirmwareAvailable: (IotFirmwareUpdate) -> Unit) {
    // First look for the desired firmware, then for the reported one
    val reportedFirmware = this.state.reported.firmware
    // A desired nextFirmware takes precedence. The reported one is only checked when there is no
    // desired state or it has no nextFirmware.
    this.state.desired?.nextFirmware?.let {
        val strategy = strategyFor(it)
        strategy.notifyFirmwareUpdate(reportedFirmware, it, onFirmwareAvailable)
        return // Desired firmware has priority, return!
    }

    this.state.reported.nextFirmware?.let {
        val strategy = strategyFor(it)
        strategy.notifyFirmwareUpdate(reportedFirmware, it, onFirmwareAvailable)
    }
}

/**
 * The match is exact and case-sensitive, so "High", null or any other value gets
 * NoPriorityStrategy.
 */
internal fun strategyFor(firmware: IotGenericShadow.Firmware): FirmwareStrategy = when (firmware.priority) {
    "high" -> HighPriorityStrategy
    "medium" -> MediumPriorityStrategy
    "low" -> LowPriorityStrategy
    else -> NoPriorityStrategy
}
