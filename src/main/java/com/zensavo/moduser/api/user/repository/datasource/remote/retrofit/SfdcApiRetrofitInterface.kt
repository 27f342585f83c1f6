package com.zensavo.moduser.api.user.repository.datasource.remote.retrofit

import com.zensavo.moduser.api.user.repository.datasource.remote.SessionSfdcAPIModel
import com.zensavo.moduser.api.user.repository.datasource.remote.SfdcAccountAPIModel
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The SFDC (account community) API: session, account, tokens and logout.
 */
interface SfdcApiRetrofitInterface {

    @GET("ucr/v1/session")
    fun sfdcSession(): Single<SessionSfdcAPIModel>

    @GET("ucr/v1/accounts/{sfdcId}")
    fun sfdcProfile(
        @Path("sfdcId") sfdcId: String,
        @Query("uuid") uuid: String
    ): Single<SfdcAccountAPIModel>

    @POST("ucr/v1/tokens")
    fun sfdcUpdateTokens(
        @Query("newsletter") newsletter: Boolean,
        @Query("marketing") marketing: Boolean
    ): Single<SessionSfdcAPIModel>

    @POST("ucr/v1/logout")
    fun logout(@Query("marketing") marketing: Boolean): Completable
}
