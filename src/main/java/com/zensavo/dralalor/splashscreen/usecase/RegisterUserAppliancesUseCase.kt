/*
 * Declares an invocable use case whose result is a completable flat-mapped from a Single.
 */
package com.zensavo.dralalor.splashscreen.usecase

import io.reactivex.internal.operators.single.SingleFlatMapCompletable

interface RegisterUserAppliancesUseCase {
    operator fun invoke(): SingleFlatMapCompletable<*>
}
