package com.zensavo.modcore.iot.pairing.salesforce.service

import io.reactivex.Completable
import io.reactivex.internal.operators.single.SingleDelayWithCompletable
import io.reactivex.internal.operators.single.SingleMap

interface UserServiceInterface {

    fun authenticate(authCode: String): SingleDelayWithCompletable<Unit>
    fun bindIotAccount(
        accessToken: String,
        openIdAccessToken: String,
        userId: String,
        iotSource: IotSource
    ): Completable

    fun fetchUserTokens(): SingleMap<*, UserServiceTokens>

    enum class IotSource {
        SEB,
        BRANEREX,
        TUYA
    }

    /**
     * Both tokens are produced together by fetchUserTokens and are passed separately to
     * bindIotAccount.
     */
    data class UserServiceTokens(val accessToken: String, val openIdToken: String)
}
