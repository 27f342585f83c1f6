/*
 * Delivers a detected firmware update at once by passing the current and next firmware to the
 * callback. The validationAccepted and updateValidation arguments are not read.
 */
package com.zensavo.modiot.internal.services

import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modiot.api.entity.IotFirmwareUpdate

internal object HighPriorityStrategy : FirmwareStrategy() {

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
