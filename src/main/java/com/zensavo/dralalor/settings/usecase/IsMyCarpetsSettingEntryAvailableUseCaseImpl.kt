/*
 * Shows the carpets settings entry when the appliance supports either carpet cleaning preferences
 * or auto boost.
 */
package com.zensavo.dralalor.settings.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.repository.usecase.IsAutoBoostAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsCarpetCleaningPreferencesAvailableUseCase

internal class IsMyCarpetsSettingEntryAvailableUseCaseImpl(
    private val isCarpetCleaningPreferencesAvailable: IsCarpetCleaningPreferencesAvailableUseCase,
    private val isAutoBoostAvailable: IsAutoBoostAvailableUseCase,
) : IsMyCarpetsSettingEntryAvailableUseCase {
    /**
     * Carpet preferences are checked first, and the auto boost suspend call runs only when that
     * check returns false.
     */
    override suspend operator fun invoke(appliance: AspiIotAppliance): Boolean =
        isCarpetCleaningPreferencesAvailable.isCarpetCleaningPreferencesAvailable(appliance) || isAutoBoostAvailable.isAutoBoostAvailable(appliance)
}
