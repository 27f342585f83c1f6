package com.zensavo.modiotseb.utils

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Carries no state: builds the Retrofit clients of the appliance's own HTTP API.
 */
internal class RetrofitServiceInitializer {

    /**
     * A Retrofit builder on [baseUrl] through [okHttpClient], with JSON bodies and Rx answers, as
     * the appliance data sources declare them.
     */
    fun createRetrofitBuilder(baseUrl: String, okHttpClient: OkHttpClient): Retrofit.Builder =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
}
