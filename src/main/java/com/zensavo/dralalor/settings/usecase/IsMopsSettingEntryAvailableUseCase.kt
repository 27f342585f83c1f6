/*
 * Contract for deciding whether an appliance shows the mops settings entry.
 */
package com.zensavo.dralalor.settings.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

interface IsMopsSettingEntryAvailableUseCase {
    suspend operator fun invoke(aspiIotAppliance: AspiIotAppliance): Boolean
}
