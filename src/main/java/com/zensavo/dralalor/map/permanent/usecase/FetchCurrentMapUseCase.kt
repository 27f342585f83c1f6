/*
 * Declares a call that refreshes the current map, reported as a Completable.
 */
package com.zensavo.dralalor.map.permanent.usecase

import io.reactivex.Completable

interface FetchCurrentMapUseCase {
    operator fun invoke(): Completable
}
