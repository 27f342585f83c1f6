package com.zensavo.modcore

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's client id to every request of a module's API.
 */
class GSHeaderInterceptor(private val clientId: String?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        clientId?.let { request.header("client_id", it) }
        return chain.proceed(request.build())
    }
}
