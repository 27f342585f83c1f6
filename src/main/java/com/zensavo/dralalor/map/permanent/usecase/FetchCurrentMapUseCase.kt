package com.zensavo.dralalor.map.permanent.usecase

import io.reactivex.Completable

/**
 * Asks for the current map state and completes once it arrives.
 */
internal interface FetchCurrentMapUseCase {
    operator fun invoke(): Completable
}
