/*
 * Fetches configuration with Retrofit using settings streamed by the gateway. combinedState turns
 * the latest base URL and OkHttpClient into a service. Each request combines that service with the
 * latest API key, has a combiner build the call, keeps only the first call and flattens it into
 * the returned Single. Nothing is sent until all three gateway streams have emitted, and the
 * Single fails if they complete first.
 */
package com.zensavo.modconfiguration.api.repository.remote

import com.google.gson.Gson
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpConfiguration
import com.zensavo.modconfiguration.api.gateway.ConfigurationGateway
import com.zensavo.modconfiguration.api.repository.remote.retrofit.ConfigurationRetrofitInterface
import com.zensavo.modconfiguration.api.service.GsonFactory
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * observeConfiguration must emit a String and observeChanges an OkHttpClient, because
 * combinedState casts them; any other type throws inside the combiner and the request fails.
 */
class ConfigurationRemoteDataSourceImpl internal constructor(val gateway: ConfigurationGateway) :
    ConfigurationRemoteDataSource {
    val gson: Gson = GsonFactory.gson

    // Rebuilds the retrofit service each time one of the gateway streams emits
    val combinedState: Observable<ConfigurationRetrofitInterface> = Observable.combineLatest(
            gateway.observeConfiguration(),
            gateway.observeChanges(),
            BiFunction<Any, Any, ConfigurationRetrofitInterface> { baseUrl, client ->
                Retrofit.Builder()
                        .baseUrl(baseUrl as String)
                        .client(client as OkHttpClient)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build()
                        .create(ConfigurationRetrofitInterface::class.java)
            }

    )

    /**
     * firstOrError fixes the call to the first service and key seen, so later emissions do not
     * affect this request; each subscription rebuilds the Retrofit service.
     */
    override fun getConfiguration(versionName: String, country: String, lang: String): Single<DcpConfiguration> {

        // The combiner returns the retrofit call, which is then flattened
        return Observable.combineLatest(
                combinedState,
                gateway.apiKey,
                GetConfigurationCombiner(
                        versionName,
                        country,
                        lang
                ))
                .firstOrError()
                .flatMap { it as Single<DcpConfiguration> }
    }

    /**
     * Same flow as getConfiguration; GetAllCombiner's call takes only the API key and versionName.
     */
    override fun getAll(versionName: String): Single<DcpConfiguration> =
            Observable.combineLatest(
                        combinedState,
                        gateway.apiKey,
                        GetAllCombiner(
                                versionName))
                    .firstOrError()
                    .flatMap { it as Single<DcpConfiguration> }

}
