/*
 * Contract for asking whether the fill-clean-water-tank dialog was shown before.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning.usecase

interface WasFillCleanWaterTankDialogAlreadyDisplayedUseCase {
    operator fun invoke(): Boolean
}
