package com.zensavo.dralalor.debug.data

import io.reactivex.Observable

/**
 * Exposes the typed rows of a debug page; a row's value may be null.
 */
interface GetDebugInfoUseCase<T> {
    operator fun invoke(): Observable<List<DebugInfo<T>>>

    data class DebugInfo<T>(
        val type: T,
        val value: String?
    )
}
