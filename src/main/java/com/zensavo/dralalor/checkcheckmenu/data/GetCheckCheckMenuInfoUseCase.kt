package com.zensavo.dralalor.checkcheckmenu.data

import io.reactivex.Observable

/**
 * Exposes a stream of lists of typed debug values; a value may be null.
 */
interface GetCheckCheckMenuInfoUseCase<T> {
    operator fun invoke(): Observable<List<CheckCheckMenuInfo<T>>>

    data class CheckCheckMenuInfo<T>(
        val type: T,
        val value: String?
    )
}
