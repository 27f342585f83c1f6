/*
 * Retrofit endpoints for appliance data; each call returns a Single that emits the parsed body
 * once or an error.
 */
package com.zensavo.modapplianceselection.api.data.remote.appliance.datasource.retrofit

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceList
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.IotApplianceProductIdMatching
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ApplianceRetrofitInterface {

    /**
     * The three arguments become query parameters on a fixed path.
     */
    @GET("/common-api/v2/sync/appliances/0/")
    fun getApplianceList(@Query("lang") lang: String, @Query("market") market: String,
                         @Query("status") status: String): Single<ApplianceList>

    /**
     * iotSource is put into the URL path segment.
     */
    @GET("/common-api/v4/{iotSource}/appliances")
    fun getIotAppliances(@Path("iotSource") iotSource: String): Single<List<IotApplianceProductIdMatching>>
}
