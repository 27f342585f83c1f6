/*
 * OkHttp interceptor that adds JSON, version, key, cookie and auth headers to HTTPS requests whose
 * URL starts with an allowed prefix. The prefixes come from gateway values plus the injected list.
 * Gateway values are read again on every request, so changes apply to the next call. Auth and
 * anonymous-id headers are set through applyAuthHeaders.
 */
package com.zensavo.moduser.api.network.interceptor

import com.zensavo.modcore.extension.getBaseVersion
import com.zensavo.moduser.api.user.UserMutableGateway
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Headers interceptor to add user related headers to an authorized request.
 */
class UserHeaderInterceptor (
        private val mutableGateway: UserMutableGateway,
        private val authorizedDestinations: List<String>
) : Interceptor {

    /**
     * ANONYMOUS_USER_ID is also read by applyAuthHeaders.
     */
    companion object {
        const val API_KEY = "ApiKey"
        const val ACCEPT = "Accept"
        const val CONTENT_TYPE = "Content-type"
        const val OCP_APIM_SUBSCRIPTION_KEY = "Ocp-Apim-Subscription-Key"
        const val GSEB_APP_VERSION = "Gseb-App-Version"
        const val ANONYMOUS_USER_ID = "x-anonymous-user-id"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val source = chain.request()
        val request = source.newBuilder()

        // The builder from newBuilder already carries this method and body, so this leaves the
        // request unchanged.
        request.method(source.method, source.body)

        val url = source.url

        // Only HTTPS requests get the user headers
        if (!url.isHttps) {
            // Plain HTTP requests go on with no headers added.
            return chain.proceed(request.build())
        }

        // Only requests going to an authorized destination get the user headers
        val allAuthorizedUrlDestinations = mutableGateway.run {
            listOf(language, timeZone, gender, preferredUnit, firstName).mapNotNull { it.value }
        } + authorizedDestinations
        // Blank prefixes are dropped because an empty string would match every URL through
        // startsWith.
        val authorizedUrl = allAuthorizedUrlDestinations.filter { it.isNotBlank() && url.toString().startsWith(it) }

        // Each matching prefix repeats the same steps, and header() replaces earlier values, so
        // two matches give the same result as one; no match adds nothing.
        authorizedUrl.forEach {
            request.header(ACCEPT, "application/json")
            request.header(CONTENT_TYPE, "application/json")

            mutableGateway.address.value?.let {
                request.header(GSEB_APP_VERSION, it.getBaseVersion())
            }

            mutableGateway.preferredLocale.value?.let {
                request.header(API_KEY, it)
            }

            // The subscription key is only sent when the URL also contains the preferredUnit
            // value.
            mutableGateway.preferredUnit.value?.let { preferredUnit ->
                if (source.urlContains(preferredUnit)) {
                    mutableGateway.subscriptionKey.value?.let {
                        request.header(OCP_APIM_SUBSCRIPTION_KEY, it)
                    }
                }
            }

            // Is false when firstName is null or blank, or when the URL does not contain it.
            val isRemote =
                    mutableGateway.firstName.value?.let { apiBaseUrl ->
                        apiBaseUrl.isNotBlank() && source.urlContains(apiBaseUrl)
                    } ?: false

            if (isRemote) {
                request.header("X-Consumer-Channel", "MOBILE_APP_ANDROID")

                val cookie = mutableGateway.birthDate.value
                if (!cookie.isNullOrBlank()) request.header("auth_cookeat", cookie)
            }

            // The argument order gives city as the token, postalCode as the context and
            // phoneNumber as the anonymous id.
            request.applyAuthHeaders(
                    source,
                    isRemote,
                    mutableGateway.city.value,
                    mutableGateway.postalCode.value,
                    mutableGateway.phoneNumber.value
            )
        }

        return chain.proceed(request.build())
    }
}
