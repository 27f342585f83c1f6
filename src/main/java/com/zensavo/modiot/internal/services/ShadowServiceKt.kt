package com.zensavo.modiot.internal.services

import com.zensavo.modcore.model.iot.IotGenericShadow

/**
 * A desired next firmware takes precedence, and the reported next firmware is used only when no
 * desired one exists.
 */
internal fun IotGenericShadow.checkFirmwareAvailability(onFirmwareAvailable: (IotGenericShadow.Firmware) -> Unit) {
    // First look for the desired firmware, then for the reported one
    val reportedFirmware = this.state.reported.firmware
    this.state.desired?.next_firmware?.let {
        val strategy = strategyFor(it)
        strategy.notifyFirmwareUpdate(reportedFirmware, it, onFirmwareAvailable)
        return // Desired firmware has priority, return!
    }

    this.state.reported.next_firmware?.let {
        val strategy = strategyFor(it)
        strategy.notifyFirmwareUpdate(reportedFirmware, it, onFirmwareAvailable)
    }
}

/**
 * Priorities are matched case-sensitively, and any other or missing value gets the no-priority
 * strategy.
 */
internal fun strategyFor(firmware: IotGenericShadow.Firmware): FirmwareStrategy = when (firmware.priority) {
    "high" -> HighPriorityStrategy
    "medium" -> MediumPriorityStrategy
    "low" -> LowPriorityStrategy
    else -> NoPriorityStrategy
}
