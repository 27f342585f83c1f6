/*
 * Fetches kitchenware over the network through a Retrofit service. The service is rebuilt whenever
 * the gateway emits a new String and OkHttpClient pair. A list request takes the latest service,
 * language code and key string once, calls getKitchenwares and subscribes to the resulting Single.
 * A single-item lookup fetches the whole group and picks the item by key.
 */
package com.zensavo.modapplianceselection.api.data.remote.kitchenware.datasource

import com.zensavo.modapplianceselection.api.data.remote.kitchenware.datasource.retrofit.KitchenwareRetrofitInterface
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionGateway
import com.zensavo.modapplianceselection.api.utils.RetrofitServiceInitializer
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.toObservable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient

internal class KitchenwareRemoteDataSource(private val gateway: ApplianceSelectionGateway,
                                           private val retrofitServiceInitializer: RetrofitServiceInitializer) : KitchenwareDataSource {



    /**
     * combineLatest emits only after both gateway streams have emitted at least once. Until then,
     * requests wait. Each new pair builds a fresh service instance.
     */
    private val retrofitInterfaceObservable: Observable<KitchenwareRetrofitInterface> =
            Observable.combineLatest(
                    gateway.observeAvailableAppliances(),
                    gateway.observeSelectionState(),
                    BiFunction { env: String, client: OkHttpClient ->
                        retrofitServiceInitializer.createRetrofitBuilder(env, client)
                                .build()
                                .create(KitchenwareRetrofitInterface::class.java)
                    })

    /**
     * Passes a null selectable so the search covers the whole group. When no key matches,
     * firstOrError fails with NoSuchElementException.
     */
    override fun getKitchenwareByKey(key: String, applianceGroupId: String): Single<Kitchenware> {
        return getKitchenwareList(applianceGroupId, null)
                .flatMapObservable { it.toObservable() }
                .filter { it.key.equals(key) }
                .firstOrError()
    }

    /**
     * firstOrError takes only the first combination, so later gateway emissions do not fire the
     * request again. flatMap then subscribes to the inner Single on io. If a stream completes
     * without emitting, the call fails with NoSuchElementException.
     */
    override fun getKitchenwareList(applianceGroupId: String, selectable: Boolean?): Single<List<Kitchenware>> {
        return Observable.combineLatest(
                retrofitInterfaceObservable,
                gateway.observeSelectedAppliances(),
                gateway.observeKitchenwareKeys(),
                Function3 { kitchenwareService: KitchenwareRetrofitInterface,
                            languageCode: String,
                            keys: String -> kitchenwareService
                    .getKitchenwares(keys, languageCode, applianceGroupId, selectable, null)
                    .subscribeOn(Schedulers.io())
                }).firstOrError()
                .flatMap { it }
    }
}
