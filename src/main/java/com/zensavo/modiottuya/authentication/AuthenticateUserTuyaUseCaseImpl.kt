/*
 * Passes a TuyaScheduleOperations built from the credentials to Single.create, so that work runs
 * on each subscription rather than when invoke is called.
 */
package com.zensavo.modiottuya.authentication

import com.zensavo.modiottuya.scheduling.TuyaScheduleOperations
import io.reactivex.Single

class AuthenticateUserTuyaUseCaseImpl : AuthenticateUserTuyaUseCase {

    override fun invoke(
        userUuid: UserUuid,
        userPassword: String
    ): Single<HomeId> =
        Single.create(
            TuyaScheduleOperations(
                userUuid,
                userPassword
            )
        )
}
