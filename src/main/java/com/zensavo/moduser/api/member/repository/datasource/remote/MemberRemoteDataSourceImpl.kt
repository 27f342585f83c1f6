/*
 * Builds, at construction, an Rx pipeline that makes a MemberRetrofitInterface from the gateway's
 * latest language and profileFormDataUpdates values and pairs it with the latest postalCode inside
 * a Single. The service subscribes its calls on Schedulers.io and converts bodies with the
 * injected gson.
 */
package com.zensavo.moduser.api.member.repository.datasource.remote

import com.google.gson.Gson
import com.zensavo.moduser.api.user.UserMutableGateway
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class MemberRemoteDataSourceImpl(
    private val gateway: UserMutableGateway,
    val gson: Gson
) : MemberRemoteDataSource {

    /**
     * combineLatest calls its combiner only after each source has emitted once, then again on
     * every later emission; baseUrl throws IllegalArgumentException unless the language value is a
     * valid http(s) url whose path ends in '/'.
     */
    init {
        // Pairs the retrofit interface with the DCP source system (the DCP profile perimeter)
        Observable.combineLatest(
            gateway.postalCode,
            // The service on the DCP base url and the HTTP client, as `retrofitfactory/RetrofitServiceFactory` builds it
            Observable.combineLatest(gateway.language, gateway.profileFormDataUpdates,
                BiFunction<String, OkHttpClient, MemberRetrofitInterface> { url, client ->
                    Retrofit.Builder()
                        .baseUrl(url)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .client(client)
                        .build().create(MemberRetrofitInterface::class.java)
                }),
            MemberCombineLatestToSingle<String, MemberRetrofitInterface, Single<Pair<MemberRetrofitInterface, String>>>()
        )
    }
}
