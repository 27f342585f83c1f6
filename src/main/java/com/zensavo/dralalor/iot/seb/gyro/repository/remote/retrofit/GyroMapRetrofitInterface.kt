/*
 * Describes the map endpoint for Retrofit, which generates the implementation; each call returns a
 * Single emitting one parsed DcpGyroMap.
 */
package com.zensavo.dralalor.iot.seb.gyro.repository.remote.retrofit

import com.zensavo.dralalor.iot.seb.gyro.repository.model.dcpmodel.DcpGyroMap
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface GyroMapRetrofitInterface {

    /**
     * thingType and assetId fill the path, while mapId, pageSize and index become query
     * parameters.
     */
    @GET("/vacuum/v1/map/{thingType}/{assetId}")
    @Headers("Authorization: ")
    fun fetchMap(@Path("thingType") thingType: String,
                  @Path("assetId") assetId: String,
                  @Query("mapId") mapId: String,
                 @Query("pageSize") pageSize: Int,
                 @Query("index") index: Int): Single<DcpGyroMap>

}
