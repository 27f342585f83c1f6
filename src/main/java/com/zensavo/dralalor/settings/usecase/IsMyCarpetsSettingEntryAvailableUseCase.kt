/*
 * Contract for deciding whether an appliance shows the carpets settings entry.
 */
package com.zensavo.dralalor.settings.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

interface IsMyCarpetsSettingEntryAvailableUseCase {
    suspend operator fun invoke(appliance: AspiIotAppliance): Boolean
}
