@file:JvmName("UserHeaderInterceptorKt")

package com.zensavo.moduser.api.network.interceptor

import okhttp3.Request

/**
 * Apply standard auth headers to a request.
 */
fun Request.Builder.applyAuthHeaders(originalRequest: Request, isRemote: Boolean, token: String?, context: String?, anonymousUserId: String?) {
    // The original request only asks for the Authorization header; it is replaced when a token is known
    if (originalRequest.header("Authorization") != null && !token.isNullOrEmpty() && context != null) {
        // The revoke call keeps its original Authorization header; Grant-Type and DCP-Context are
        // still set.
        if (!originalRequest.url.toString().contains("services/oauth2/revoke")) {
            // Remote calls get the suffix, for example "Bearer abc.REMOTE".
            header("Authorization", "Bearer $token" + if (isRemote) ".REMOTE" else "")
        }
        header("Grant-Type",  "RCUToken")
        header("DCP-Context", context)
    } else {
        // Without a token or context the Authorization header is dropped, even if the original
        // request carried one.
        removeHeader("Authorization")
    }

    if (originalRequest.header(UserHeaderInterceptor.ANONYMOUS_USER_ID) != null &&
            token.isNullOrEmpty() && anonymousUserId != null) {
        // The anonymous id is sent only while no token is known, so it never travels with a bearer
        // token.
        header(UserHeaderInterceptor.ANONYMOUS_USER_ID, anonymousUserId)
    } else {
        removeHeader(UserHeaderInterceptor.ANONYMOUS_USER_ID)
    }
}

/**
 * Plain substring match on the full URL, query string included.
 */
fun Request.urlContains(targetUrl: String): Boolean = this.url.toString().contains(targetUrl)
