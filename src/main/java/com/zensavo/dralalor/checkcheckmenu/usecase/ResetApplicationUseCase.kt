/*
 * Resets the application as a Completable, shaped by two boolean flags.
 */
package com.zensavo.dralalor.checkcheckmenu.usecase

import io.reactivex.Completable

interface ResetApplicationUseCase {
    fun resetApplication(cleanPlan: Boolean, cleanPlays: Boolean): Completable
}
