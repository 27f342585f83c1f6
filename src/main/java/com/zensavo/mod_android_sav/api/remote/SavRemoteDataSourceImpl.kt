/*
 * Builds the sync request from the gateway streams. Network values are cast to a Retrofit client,
 * and deviceState values to a base URL string. The two are combined into a RetrofitSavInterface.
 * syncSav waits until that client, the environment, the locale and the active sets have all
 * emitted. It takes the first such combination and then subscribes to the resulting Single.
 */
package com.zensavo.mod_android_sav.api.remote

import com.zensavo.mod_android_sav.api.RetrofitSavInterface
import com.zensavo.mod_android_sav.api.gateway.SavGateway
import io.reactivex.Observable
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import retrofit2.Retrofit

class SavRemoteDataSourceImpl(
        private val gateway: SavGateway
) : SavRemoteDataSource {

    /**
     * Each new network or deviceState value rebuilds a client for that base URL; a value of
     * another type throws ClassCastException.
     */
    private val combinedObservable = Observable.combineLatest<Any, Any, RetrofitSavInterface>(
            gateway.network,
            gateway.deviceState,
            BiFunction<Any, Any, RetrofitSavInterface> { network, deviceState ->
                (network as Retrofit).newBuilder()
                        .baseUrl(deviceState as String)
                        .build()
                        .create(RetrofitSavInterface::class.java)
            })


    /**
     * firstOrError uses only the first full combination, so later gateway emissions do not start
     * another sync; if a source completes before emitting, the result is an error.
     */
    override fun syncSav(): SingleFlatMap<*, *> {
        return SingleFlatMap(
                Observable.combineLatest<Any, Any, Any, Any, io.reactivex.Single<Any>>(
                        combinedObservable,
                        gateway.sebEnv,
                        gateway.locale,
                        gateway.activeSets,
                        SavRemoteDataSourceImplSyncSavCombineLatestToSingle1()
                ).firstOrError(),
                Function<io.reactivex.Single<Any>, SingleSource<Any>> {
                    SavRemoteDataSourceImplSyncSavCombineLatestToSingle2(it)
                })
    }


}
