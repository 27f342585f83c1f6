/*
 * Contract for fetching an activator token for a given home id.
 */
package com.zensavo.modiottuya.pairing.usecase

import io.reactivex.internal.operators.single.SingleCreate

interface GetTuyaActivatorTokenUseCase {
    fun getActivatorToken(homeId: Long) : SingleCreate<String>
}
