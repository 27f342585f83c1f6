package com.zensavo.dralalor.api

import com.google.gson.Gson
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.beans.dcp.StskResponse
import com.zensavo.dralalor.interfaces.retrofit.RetrofitIotInterface

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class GSUserIotManager(
    private val okHttpClient: OkHttpClient,
    private val appConfigurationApi: AppConfigurationApi,
    private val gson: Gson
) {

    /**
     * A new Retrofit instance is built on every call, using the current base URL from
     * configuration.
     */
    private fun createIotInterface(): RetrofitIotInterface? {
        val builder = Retrofit.Builder()
            .baseUrl(appConfigurationApi.baseUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
        return builder.build().create(RetrofitIotInterface::class.java)
    }

    /**
     * The request runs on the IO scheduler. If no interface is created, an empty StskResponse is
     * emitted instead of an error.
     */
    fun fetchStskResponse(authCode: String): Single<StskResponse?> {
        return createIotInterface()?.fetchStsk(
            "PRO", authCode, ""
        )?.subscribeOn(Schedulers.io()) ?: Single.just(StskResponse())
    }
}
