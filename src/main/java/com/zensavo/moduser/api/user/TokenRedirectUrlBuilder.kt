/*
 * Builds the token sign-in url from an untyped base url, api key and app version, casting each
 * argument to String.
 */
package com.zensavo.moduser.api.user

import com.zensavo.modcore.extension.getBaseVersion

class TokenRedirectUrlBuilder(@JvmField val isUserName: Boolean) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(v1: Any?, v2: Any?, v3: Any?): Any? {
        val baseUrl = v1 as String
        val apiKey = v2 as String
        val appVersion = v3 as String
        val baseVersion = appVersion.getBaseVersion()
        // The redirect uri is fixed, and isUserName is formatted by %s as true or false.
        return String.format(
            baseUrl + "ContinuationForExpId?apikey=%s&redirect_uri=%s&state=STATE&response_type=token+id_token+refresh_token&nonce=NONCE&isUserName=%s&version=%s",
            apiKey, "gsmoduser://tokens", isUserName, baseVersion
        )
    }
}
