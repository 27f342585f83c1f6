/*
 * Fetches a gyro map over HTTP for the appliance that IotAppliancesManager currently reports. Each
 * getGyroMap call reads that appliance's thing type and asset id, turns the caller's index into
 * page size and index query values, and calls a Retrofit interface that is built once at
 * construction. Requests subscribe on the io scheduler, and responses are parsed with the shared
 * Gson instance.
 */
package com.zensavo.dralalor.map.gyro.repository.remote

import com.google.gson.Gson
import com.zensavo.dralalor.map.gyro.repository.model.dcpmodel.DcpGyroMap
import com.zensavo.dralalor.map.gyro.repository.remote.retrofit.GyroMapRetrofitInterface
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.modconfiguration.api.service.GsonFactory

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class GyroMapRemoteDataSourceImpl(baseUrl: String,
                                  okHttpClient: OkHttpClient,
                                  private val iotAppliancesManager: IotAppliancesManager) : GyroMapRemoteDataSource {

    private val gson: Gson = GsonFactory.gson

    private val retrofitInterface = buildRetrofit(baseUrl,
        okHttpClient).create(GyroMapRetrofitInterface::class.java)

    /**
     * Read again on each access rather than cached, so the next request follows any change of
     * current appliance.
     */
    private val thingType: String?
        get() = iotAppliancesManager.getCurrentAppliance()?.thingType

    private val assetId: String?
        get() = iotAppliancesManager.getCurrentAppliance()?.assetId

    override fun getGyroMap(mapId: String, index: Int): Single<DcpGyroMap> {
        // Copied into locals so the null check and the values sent both come from one read.
        val thingType = thingType
        val assetId = assetId
        // An index of -1 requests the map without pagination
        val pageSize = if (index == -1) -1 else 1000000

        // An index of -1 is sent as page size -1 with index 1; any other index is sent unchanged
        // with a page size of 1000000.
        val currentIndex = if (index == -1) 1 else index

        // If either id is null, no request is made and the Single fails at once with
        // IllegalStateException.
        return if (thingType != null && assetId != null) retrofitInterface.getGyroMap(thingType,
            assetId,
            mapId,
            pageSize,
            currentIndex)
        else
            Single.error(IllegalStateException("iotApplianceManager must not be null"))
    }

    /**
     * Define the retrofit environment
     */
    private fun buildRetrofit(baseUrl: String, httpClient: OkHttpClient): Retrofit {

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(
                Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

    }

}
