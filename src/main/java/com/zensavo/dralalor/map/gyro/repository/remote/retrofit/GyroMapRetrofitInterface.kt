/*
 * Declares the Retrofit GET endpoint for a gyro map: thing type and asset id fill the path, map
 * id, page size and index become query parameters, and the body converts to DcpGyroMap.
 */
package com.zensavo.dralalor.map.gyro.repository.remote.retrofit

import com.zensavo.dralalor.map.gyro.repository.model.dcpmodel.DcpGyroMap

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface GyroMapRetrofitInterface {

    @Headers("Authorization: ")
    @GET("/vacuum/v1/map/{thingType}/{assetId}")
    fun getGyroMap(@Path("thingType") thingType: String, @Path("assetId") assetId: String, @Query(
        "mapId") mapId: String, @Query("pageSize") pageSize: Int, @Query(
        "index") index: Int): Single<DcpGyroMap>
}
