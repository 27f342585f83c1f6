package com.zensavo.modiot.api.entity

import com.zensavo.modcore.model.iot.IotGenericShadow

/**
 * Describes a firmware update for an appliance.
 * Parameter [currentFirmware] contains current firmware version.
 * Parameter [nextFirmware] contains next firmware version.
 */
class IotFirmwareUpdate(val currentFirmware: IotGenericShadow.Firmware, val nextFirmware: IotGenericShadow.Firmware)
