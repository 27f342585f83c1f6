/*
 * Declares the Retrofit calls that fetch a DcpConfiguration from the common API as a Single, with
 * the key in the URL path and the version name as a query parameter.
 */
package com.zensavo.modconfiguration.api.repository.remote.retrofit

import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpConfiguration
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ConfigurationRetrofitInterface {

    @GET("/common-api/v3/configurations/{apiKey}")
    fun fetchConfiguration(@Path(value = "apiKey") apikey: String, @Query("version") versionName: String): Single<DcpConfiguration>

    /**
     * Same endpoint as above, with country and lang also sent as query parameters.
     */
    @GET("/common-api/v3/configurations/{apiKey}")
    fun fetchConfigurationForLocale(@Path(value = "apiKey") apikey: String, @Query("version") versionName: String, @Query("country") country: String, @Query("lang") lang: String): Single<DcpConfiguration>
}
