package com.zensavo.moddatatracking.api.data.sender

import android.content.Context
import com.google.gson.GsonBuilder
import com.zensavo.moddatatracking.api.data.beans.Event
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit client class used to build an OkHttpClient for Kibana and Sebanalytics service
 */
internal object RetrofitClient {
    /**
     * Create service from [Retrofit] service class
     *
     * @param context Used to get the request header
     * @param baseUrl Service url
     * @param serviceClass Retrofit service class
     * @param interceptor Optional interceptor to add
     * @param headerParameters Headers parameters to add
     *
     * @return Service instance
     */
    fun createService(context: Context,
                      baseUrl: String,
                      serviceClass: Class<*>,
                      interceptor: Interceptor?,
                      vararg headerParameters: Pair<String, String>): Any {

        // A new OkHttp client is built on each call, so services share no connections or
        // interceptors.
        val httpClientBuilder = OkHttpClient.Builder()

        // The optional interceptor is added first and runs before the header interceptor.
        if (interceptor != null)
            httpClientBuilder.addInterceptor(interceptor)

        // Applies the resource-defined header and any extra header pairs to every request of this
        // service.
        httpClientBuilder.addInterceptor(HeaderInterceptor(context, headerParameters))

        val client = httpClientBuilder.build()

        // Every Event in request bodies goes through EventSerializer.
        val gson = GsonBuilder()
                .registerTypeAdapter(Event::class.java, EventSerializer())
                .create()

        // Returns Any; callers must cast to the type of serviceClass.
        return Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
                .create(serviceClass)
    }

}
