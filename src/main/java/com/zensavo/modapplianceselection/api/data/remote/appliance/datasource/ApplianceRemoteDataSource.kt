/*
 * Fetches appliances and IoT product id matchings over Retrofit, creating the service from values
 * pushed by the gateway. A service stream is rebuilt whenever the gateway's String or OkHttpClient
 * stream emits. The appliance list combines that service with the selected market, the kitchenware
 * key and the kitchenware flag, makes one request with the first complete combination, and unwraps
 * the response. Lookups by id filter that fetched list, so each call refetches through the same
 * chain.
 */
package com.zensavo.modapplianceselection.api.data.remote.appliance.datasource

import com.zensavo.modapplianceselection.api.data.remote.appliance.datasource.retrofit.ApplianceRetrofitInterface
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceStatus
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.IotApplianceProductIdMatching
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionGateway
import com.zensavo.modapplianceselection.api.utils.RetrofitServiceInitializer
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient

internal class ApplianceRemoteDataSource(private val gateway: ApplianceSelectionGateway, private val retrofitServiceInitializer: RetrofitServiceInitializer) : ApplianceDataSource {

    /**
     * Emits a new service each time either stream emits, built from the latest String and
     * OkHttpClient; nothing emits until both have.
     */
    private val retrofitService = Observable.combineLatest(
            gateway.observeAvailableAppliances(),
            gateway.observeSelectionState(),
            BiFunction { t1: String, t2: OkHttpClient ->
                retrofitServiceInitializer.createRetrofitBuilder(t1, t2).build().create(ApplianceRetrofitInterface::class.java)
            })

    /**
     * The combiner only builds the request Single; it runs when flatMap subscribes to it. The
     * kitchenware flag picks DRAFT or PUBLISHED, passed as its technical value.
     */
    override val allAppliances: Single<List<Appliance>>
        get() = Observable.combineLatest(
                retrofitService,
                gateway.observeSelectedAppliances(),
                gateway.observeKitchenwareKeys(),
                gateway.kitchenwareSubject,
                Function4 { service: ApplianceRetrofitInterface, applianceMarket: String, kitchenwareKey: String, kitchenware: Boolean ->
                    service.getApplianceList(
                    kitchenwareKey,
                    applianceMarket,
                        (if (kitchenware) ApplianceStatus.Status.DRAFT else ApplianceStatus.Status.PUBLISHED).technicalValue)
                            .subscribeOn(Schedulers.io()) }
        )
                .firstOrError()
                .flatMap { it }
                .map {
                    // Unwraps the list from the response body.
                    it.getAppliances()
                }

    override fun getAppliance(applianceId: String): Single<Appliance> {
        // !! throws NullPointerException inside map when the id is absent, so the Single fails.
        return allAppliances.map { Appliance.findApplianceById(it, applianceId)!! }
    }

    override val iotProductIds: Single<List<IotApplianceProductIdMatching>>
        get() =
            retrofitService.flatMapSingle { it.getIotAppliances("tuya") }.firstOrError()
}
