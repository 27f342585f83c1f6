/*
 * Contract for obtaining a user uuid and password pair; the strategy chooses None, or Create with
 * an appliance id, for absent credentials, and failures carry an ErrorReason.
 */
package com.zensavo.modiottuya.authentication

import io.reactivex.Single

interface GetTuyaCredentialsUseCase {
    fun getCredentials(strategy: StrategyIfNotExisting): Single<Pair<UserUuid, String>>

    sealed class StrategyIfNotExisting {
        object None : StrategyIfNotExisting()
        data class Create(val applianceId: String) : StrategyIfNotExisting()
    }

    class GetTuyaCredentialsException(
        val errorReason: ErrorReason,
        throwable: Throwable
    ) : Exception(throwable)

    enum class ErrorReason {
        NO_ENCRYPTION_KEY,
        READ_REMOTE_ACCOUNT_FAILED,
        CREATE_REMOTE_ACCOUNT_FAILED,
        DECRYPT_PASSWORD_FAILED,
    }
}
