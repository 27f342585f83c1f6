/*
 * Passes the current and next firmware straight to the callback as an IotFirmwareUpdate. Both
 * validation arguments are ignored, so the result matches the other priority strategies.
 */
package com.zensavo.modiot.internal.services

import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modiot.api.entity.IotFirmwareUpdate

internal object LowPriorityStrategy : FirmwareStrategy() {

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
