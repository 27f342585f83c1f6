/*
 * Adds headers to every outgoing request. First it sets one fixed pair, read from string resources
 * with header(), which replaces any header with that name. Then it appends each configured pair
 * with addHeader, without replacing. The request's method and body are kept as they are.
 */
package com.zensavo.moddatatracking.api.data.sender

import android.content.Context
import com.zensavo.aspitefal.R
import okhttp3.Interceptor
import okhttp3.Response

internal class HeaderInterceptor(private val context: Context,
                        private val headerParameters: Array<out Pair<String, String>>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()
                .header(context.getString(R.string.request_property_key),
                        context.getString(R.string.request_property_value))
                .method(original.method, original.body)

        for ((first, second) in headerParameters) {
            requestBuilder.addHeader(first, second)
        }

        return chain.proceed(requestBuilder.build())
    }
}
