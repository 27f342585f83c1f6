/*
 * Satisfies UserTokenCache with constants: each getter returns a fixed string and hasTokens always
 * reports true. Saving and clearing change nothing, so every later read still returns the same
 * constants.
 */
package com.zensavo.moduser.api.user.repository.datasource.stub

import com.zensavo.moduser.api.user.repository.datasource.local.sharedpreference.UserTokenCache

internal class UserStubToken : UserTokenCache {
    override suspend fun getAccessToken(): String {
        return "stub_access_token"
    }

    override suspend fun getRefreshToken(): String {
        return "stub_refresh_token"
    }

    override suspend fun saveTokens(accessToken: String, refreshToken: String, idToken: String) {
        return
    }

    override suspend fun clearTokens() {
        return
    }

    override suspend fun hasTokens(): Boolean {
        return true
    }

    override suspend fun getIdToken(): String {
        return "stub_id_token"
    }

}
