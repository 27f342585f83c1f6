/*
 * Provides the shared check for a firmware change, and subclasses choose how a detected update is
 * delivered.
 */
package com.zensavo.modiot.internal.services

import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modiot.api.entity.IotFirmwareUpdate

/**
 * Detects and deliver firmware updates
 */
internal abstract class FirmwareStrategy {

    /**
     * Delivers only when the two versions differ. For example, versions 1.2 and 1.3 reach
     * deliverUpdate, while 1.2 and 1.2 return without calling onFirmwareAvailable.
     */
    fun notifyFirmwareUpdate(
        currentFirmware: IotGenericShadow.Firmware,
        nextFirmware: IotGenericShadow.Firmware,
        onFirmwareAvailable: (IotFirmwareUpdate) -> Unit
    ) {
        val from = currentFirmware.version
        val to = nextFirmware.version
        // Missing validation fields are given defaults here, so subclasses always receive non-null
        // values: "VALIDATED" and false.
        val validationAccepted = nextFirmware.validationAccepted ?: "VALIDATED"
        val updateValidation = nextFirmware.updateValidation ?: false

        if (from != to) {
            deliverUpdate(currentFirmware, nextFirmware, validationAccepted, updateValidation, onFirmwareAvailable)
        }
    }

    abstract fun deliverUpdate(
        currentFirmware: IotGenericShadow.Firmware,
        nextFirmware: IotGenericShadow.Firmware,
        validationAccepted: String,
        updateValidation: Boolean,
        onFirmwareAvailable: (IotFirmwareUpdate) -> Unit
    )
}
