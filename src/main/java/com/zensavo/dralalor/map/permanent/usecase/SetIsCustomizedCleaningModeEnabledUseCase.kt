/*
 * Turns the customized cleaning mode on or off.
 */
package com.zensavo.dralalor.map.permanent.usecase

import io.reactivex.Completable

interface SetIsCustomizedCleaningModeEnabledUseCase {
    fun setCustomizedCleaningModeEnabled(enabled: Boolean): Completable
}
