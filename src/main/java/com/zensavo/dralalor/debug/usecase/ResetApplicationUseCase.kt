/*
 * Declares an application reset; both clearing flags default to true.
 */
package com.zensavo.dralalor.debug.usecase

import io.reactivex.Completable

interface ResetApplicationUseCase {
    operator fun invoke(
            mustClearPreferences: Boolean = true,
            mustClearUserAppliancesAndIotProducts: Boolean = true
    ): Completable

}
