/*
 * Handles a firmware change that has no priority. It logs a warning through Timber and still
 * passes the current and next firmware to the callback, and it ignores both validation values.
 */
package com.zensavo.modiot.internal.services

import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modiot.api.entity.IotFirmwareUpdate
import timber.log.Timber

internal object NoPriorityStrategy : FirmwareStrategy() {

    override fun deliverUpdate(
        currentFirmware: IotGenericShadow.Firmware,
        nextFirmware: IotGenericShadow.Firmware,
        validationAccepted: String,
        updateValidation: Boolean,
        onFirmwareAvailable: (IotFirmwareUpdate) -> Unit
    ) {
        Timber.w("A firmware upgrade with no priority can't be handled")

        onFirmwareAvailable(
            IotFirmwareUpdate(currentFirmware, nextFirmware))
    }
}
