/*
 * Records that the dialog was shown by writing true under a fixed preference key.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning.usecase

import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper

class SetFillCleanWaterTankDialogAlreadyDisplayedUseCaseImpl :
    SetFillCleanWaterTankDialogAlreadyDisplayedUseCase {

    override fun invoke() {
        // The key must match the literal read by
        // WasFillCleanWaterTankDialogAlreadyDisplayedUseCaseImpl, or the flag is never seen.
        GSGenericPrefHelper.writeToPref(
            true,
            "fill_clean_water_tank_dialog_already_displayed"
        )
    }

}
