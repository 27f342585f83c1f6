/*
 * Hands the detected update to the callback right away, built from the current and next firmware
 * only. The validationAccepted and updateValidation values are not used here.
 */
package com.zensavo.modiot.internal.services

import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modiot.api.entity.IotFirmwareUpdate

internal object MediumPriorityStrategy : FirmwareStrategy() {

    override fun deliverUpdate(
        currentFirmware: IotGenericShadow.Firmware,
        nextFirmware: IotGenericShadow.Firmware,
        validationAccepted: String,
        updateValidation: Boolean,
        onFirmwareAvailable: (IotFirmwareUpdate) -> Unit
    ) {
        onFirmwareAvailable(
            IotFirmwareUpdate(currentFirmware, nextFirmware))
    }
}
