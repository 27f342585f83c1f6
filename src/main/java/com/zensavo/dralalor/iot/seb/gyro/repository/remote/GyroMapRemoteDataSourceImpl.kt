/*
 * Fetches a gyro map over HTTP for the current appliance. fetchMap takes the thing type and asset
 * id from IotAppliancesManager, derives the paging query values and delegates to a Retrofit client
 * built once per instance.
 */
package com.zensavo.dralalor.iot.seb.gyro.repository.remote

import com.zensavo.dralalor.iot.seb.gyro.repository.model.dcpmodel.DcpGyroMap
import com.zensavo.dralalor.iot.seb.gyro.repository.remote.retrofit.GyroMapRetrofitInterface
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.modconfiguration.api.service.GsonFactory
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

internal class GyroMapRemoteDataSourceImpl(baseUrl: String,
                                           okHttpClient: OkHttpClient,
                                           private val iotAppliancesManager: IotAppliancesManager) : GyroMapRemoteDataSource {

    /**
     * Calls through this interface are subscribed on the io scheduler, and responses are parsed
     * with the shared Gson from GsonFactory.
     */
    private val retrofitInterface: GyroMapRetrofitInterface = Retrofit
            .Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create(GsonFactory.gson))
            .build()
            .create(GyroMapRetrofitInterface::class.java)

    override fun fetchMap(numberOfRowsPerPage: Int, mapId: String): Single<DcpGyroMap> {
        val thingType = iotAppliancesManager.getCurrentAppliance()?.thingType
        val assetId = iotAppliancesManager.getCurrentAppliance()?.assetId
        // Worked values: -1 gives pageSize -1 and index 1, while 5 gives pageSize 1000000 and
        // index 5, so the argument itself is sent as the index query.
        val nRows = if(numberOfRowsPerPage == -1) -1 else 1000000
        val page = if(numberOfRowsPerPage == -1) 1 else numberOfRowsPerPage
        // If there is no current appliance, or it lacks either id, no request is made and the
        // Single fails with IllegalStateException.
        return if (thingType != null && assetId != null)
            retrofitInterface.fetchMap(thingType, assetId, mapId, nRows, page)
        else
            Single.error(IllegalStateException("iotApplianceManager must not be null"))
    }
}
