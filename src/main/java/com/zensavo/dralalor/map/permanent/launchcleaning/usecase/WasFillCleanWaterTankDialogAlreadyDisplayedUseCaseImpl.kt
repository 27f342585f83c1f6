/*
 * Reads the flag that SetFillCleanWaterTankDialogAlreadyDisplayedUseCaseImpl writes, through
 * GSGenericPrefHelper.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning.usecase

import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper

class WasFillCleanWaterTankDialogAlreadyDisplayedUseCaseImpl :
    WasFillCleanWaterTankDialogAlreadyDisplayedUseCase {

    /**
     * Uses false as the default, so before the flag is ever written the dialog counts as not yet
     * shown.
     */
    override fun invoke(): Boolean =
        GSGenericPrefHelper.prefs.getBoolean(
            "fill_clean_water_tank_dialog_already_displayed",
            false
        )

}
