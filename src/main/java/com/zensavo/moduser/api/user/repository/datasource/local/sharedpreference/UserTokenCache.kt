/*
 * Suspending store for access, refresh and ID tokens; saveTokens takes all three together, and
 * each getter may return null.
 */
package com.zensavo.moduser.api.user.repository.datasource.local.sharedpreference

interface UserTokenCache {
    suspend fun getAccessToken(): String?
    suspend fun getRefreshToken(): String?
    suspend fun saveTokens(accessToken: String, refreshToken: String, idToken: String)
    suspend fun clearTokens()
    suspend fun getIdToken(): String?
    suspend fun hasTokens(): Boolean
}
