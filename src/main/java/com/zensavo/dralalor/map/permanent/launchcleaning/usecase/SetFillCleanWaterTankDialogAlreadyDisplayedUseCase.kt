/*
 * Contract for recording that the fill-clean-water-tank dialog has been shown.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning.usecase

interface SetFillCleanWaterTankDialogAlreadyDisplayedUseCase {
    operator fun invoke()
}
