package com.zensavo.moduser.api.user.repository.datasource.remote.retrofit

import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpContentResponse
import com.zensavo.moduser.api.user.repository.datasource.remote.DcpPosUuidAPIModel
import com.zensavo.moduser.api.user.repository.datasource.remote.DcpProfileAPIModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The DCP profile API: the user's profile, external accounts and RCU (account pages) urls.
 */
interface DcpApiRetrofitInterface {

    @GET("/common-api/v4/profiles/me")
    fun dcpProfile(): Single<DcpProfileAPIModel>

    @PUT("/common-api/v4/profiles/me")
    fun updateDcpProfile(
        @Query("createIfNotExisting") createIfNotExisting: Boolean,
        @Query("market") market: String,
        @Query("lang") lang: String?
    ): Single<DcpProfileAPIModel>

    @GET("/common-api/v4/profiles/me/externalAccounts/{encryptionKey}")
    fun getExternalAccount(
        @Path("encryptionKey") encryptionKey: String,
        @Query("strategyIfNotExisting") strategyIfNotExisting: String?,
        @Query("decrypt") decrypt: Boolean
    ): Single<DcpPosUuidAPIModel>

    /**
     * The DCP contents of the given types; each type is sent as its own repeated types parameter.
     */
    @GET("/common-api/v3/sync/contents/0")
    fun getContents(
        @Query("lang") lang: String,
        @Query("market") market: String,
        @Query("types") types: List<String>
    ): Single<DcpContentResponse>

    @GET("/common-api/v3/rcu/brand")
    fun getRCUBrand(
        @Query("brand") brand: String,
        @Query("market") market: String
    ): Single<String>

    @GET("/common-api/v3/rcu/account")
    fun getRCUAccount(
        @Query("timestamp") timestamp: Long,
        @Query("email") email: String,
        @Query("lastName") lastName: String,
        @Query("country") countryCode: String?
    ): Single<String>
}
