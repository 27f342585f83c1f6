/*
 * Declares a user service contract in RxJava types: authenticate emits a Boolean for a thing type,
 * and fetchUserTokens emits the access and OpenID tokens as one pair.
 */
package com.zensavo.modcore.iot.pairing.salesforce.service

import io.reactivex.Completable
import io.reactivex.Single

interface UserServiceInterface {

    fun authenticate(thingType: String): Single<Boolean>
    /**
     * Completes without a value; applianceSpecificId and extraInfo may be null.
     */
    fun bindIotAccount(
        applianceKey: String,
        applianceSpecificId: String?,
        extraInfo: String?,
        applianceIotSource: IotSource
    ): Completable

    fun fetchUserTokens(): Single<UserServiceTokens>

    enum class IotSource {
        SEB,
        BRANEREX,
        TUYA
    }

    /**
     * Both tokens are produced together by fetchUserTokens.
     */
    data class UserServiceTokens(val accessToken: String, val openIdToken: String)
}
