/*
 * Contract for authenticating a user by uuid and password and emitting one home id, with separate
 * exceptions for login, home-list and missing-home-id failures.
 */
package com.zensavo.modiottuya.authentication

import io.reactivex.Single

typealias UserUuid = String

typealias HomeId = Long

interface AuthenticateUserTuyaUseCase {
    operator fun invoke(
        userUuid: UserUuid,
        userPassword: String,
    ): Single<HomeId>

    class TuyaAuthenticationFailedException(message: String) : Exception(message)
    class TuyaGetHomeIdsFailedException(message: String) : Exception(message)
    class TuyaHomeIdNotFoundException(message: String) : Exception(message)
}
