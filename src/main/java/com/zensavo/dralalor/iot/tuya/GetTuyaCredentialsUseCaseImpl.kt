/*
 * Fetches Tuya credentials through the user API's external account call and turns every failure
 * into a typed exception. The caller's strategy maps one to one onto the remote data source's
 * strategy: None asks for no account creation, and Create carries its appliance id through. A
 * successful account becomes a pair of login then password, and the error branch picks a reason
 * from the exception type.
 */
package com.zensavo.dralalor.iot.tuya

import com.zensavo.modiottuya.authentication.GetTuyaCredentialsUseCase
import com.zensavo.modiottuya.authentication.GetTuyaCredentialsUseCase.ErrorReason
import com.zensavo.moduser.api.user.UserApi
import com.zensavo.moduser.api.user.repository.ExternalAccountDecryptPasswordFailed
import com.zensavo.moduser.api.user.repository.ExternalAccountGetEncryptionKeyFailed
import com.zensavo.moduser.api.user.repository.datasource.remote.UserRemoteDataSource
import io.reactivex.Single

/**
 * An UseCase to get the Tuya credentials from the user api.
 */
class GetTuyaCredentialsUseCaseImpl(
     val userApi: UserApi,
) : GetTuyaCredentialsUseCase {

    /**
     * Returns a Single of the login and password pair; onErrorResumeNext wraps any error, so
     * callers only ever see GetTuyaCredentialsException.
     */
    override fun getCredentials(
        strategyIfNotExisting: GetTuyaCredentialsUseCase.StrategyIfNotExisting
    ) =
        userApi.getExternalAccount(
            strategyIfNotExisting = when (strategyIfNotExisting) {
                is GetTuyaCredentialsUseCase.StrategyIfNotExisting.None ->
                    UserRemoteDataSource.GetExternalAccountStrategyIfNotExisting.None

                is GetTuyaCredentialsUseCase.StrategyIfNotExisting.Create ->
                    UserRemoteDataSource.GetExternalAccountStrategyIfNotExisting.Create(applianceId = strategyIfNotExisting.applianceId)
            },
        ).map { it.login to it.password }
            // The failure with its reason, as the pairing's error page reads it (the first commit's MultiFunction 22)
            .onErrorResumeNext { error ->
                val reason = when (error) {
                    is ExternalAccountGetEncryptionKeyFailed -> ErrorReason.NO_ENCRYPTION_KEY
                    is ExternalAccountDecryptPasswordFailed -> ErrorReason.DECRYPT_PASSWORD_FAILED
                    else -> ErrorReason.READ_REMOTE_ACCOUNT_FAILED
                }
                // The original error is kept as the cause. For example, a failed key fetch yields
                // NO_ENCRYPTION_KEY, while any exception type not listed falls to
                // READ_REMOTE_ACCOUNT_FAILED.
                Single.error(GetTuyaCredentialsUseCase.GetTuyaCredentialsException(reason, error))
            }
}
