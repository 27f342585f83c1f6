package com.zensavo.moduser.api.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the app's user agent (built by the Koin `UserAgent` definition) on every request of the
 * client it is added to.
 */
class UserAgentInterceptor(private val userAgent: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
}
