/*
 * Decides whether the mops settings entry is shown by asking three feature checks about the
 * appliance, and answers true if any one of them passes.
 */
package com.zensavo.dralalor.settings.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.repository.usecase.IsAutoMopDryingAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsAutoReturnMopWashAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsMopsExtensionAvailableUseCase

internal class IsMopsSettingEntryAvailableUseCaseImpl(
    private val isAutoReturnMopWashAvailableUseCase: IsAutoReturnMopWashAvailableUseCase,
    private val isAutoMopDryingAvailableUseCase: IsAutoMopDryingAvailableUseCase,
    private val isMopsExtensionAvailableUseCase: IsMopsExtensionAvailableUseCase,
) : IsMopsSettingEntryAvailableUseCase {

    /**
     * The OR short-circuits, so the checks run in the order drying, return wash, extension, and
     * stop at the first true. For example, if drying is available, the other two suspend calls are
     * never made.
     */
    override suspend operator fun invoke(aspiIotAppliance: AspiIotAppliance): Boolean =
        isAutoMopDryingAvailableUseCase.isAutoMopDryingAvailable(aspiIotAppliance) ||
            isAutoReturnMopWashAvailableUseCase.isAutoReturnMopWashAvailable(aspiIotAppliance) ||
            isMopsExtensionAvailableUseCase.isMopsExtensionAvailable(aspiIotAppliance)
}
