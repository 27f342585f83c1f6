/*
 * Caches access, ID and refresh tokens in encrypted preferences. Before every read, it moves any
 * values still held in a legacy encrypted store into those preferences. A single mutex serializes
 * migration, saving and clearing, so a read's migration cannot interleave with a concurrent save
 * or clear.
 */
package com.zensavo.moduser.api.user.repository.datasource.local.sharedpreference

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class UserTokenCacheImpl(
    private val legacyEncryptedStorage: LegacyEncryptedStorage,
    private val encryptedPreferences: EncryptedPreferences
) : UserTokenCache {
    /**
     * Mutex is not reentrant, so code holding this lock must not call another method that also
     * takes it.
     */
    private val mutex = Mutex()

    override suspend fun getRefreshToken(): String? {
        migrateLegacyTokensIfNeeded()
        return encryptedPreferences.getEncryptedData(REFRESH_TOKEN)
    }

    override suspend fun clearTokens() {
        // Tokens are removed from both the legacy storage and the encrypted preferences
        mutex.withLock {
            legacyEncryptedStorage.removeValue(TOKEN)
            encryptedPreferences.removeFromPref(TOKEN)
            legacyEncryptedStorage.removeValue(ID_TOKEN)
            encryptedPreferences.removeFromPref(ID_TOKEN)
            legacyEncryptedStorage.removeValue(REFRESH_TOKEN)
            encryptedPreferences.removeFromPref(REFRESH_TOKEN)
        }
    }

    override suspend fun saveTokens(accessTokenValue: String, refreshTokenValue: String, idTokenValue: String) {
        mutex.withLock {
            encryptedPreferences.encryptAndSaveData(ID_TOKEN, idTokenValue)
            encryptedPreferences.encryptAndSaveData(TOKEN, accessTokenValue)
            if (refreshTokenValue != null) encryptedPreferences.encryptAndSaveData(REFRESH_TOKEN, refreshTokenValue)
        }
    }

    override suspend fun getAccessToken(): String? {
        migrateLegacyTokensIfNeeded()
        return encryptedPreferences.getEncryptedData(TOKEN)
    }

    override suspend fun getIdToken(): String? {
        migrateLegacyTokensIfNeeded()
        return encryptedPreferences.getEncryptedData(ID_TOKEN)
    }

    /**
     * Goes through getAccessToken, so it migrates first; only the access token is checked, and an
     * empty value counts as absent.
     */
    override suspend fun hasTokens(): Boolean = !getAccessToken().isNullOrEmpty()

    /**
     * A missing legacy value becomes an empty string and is skipped. Each non-empty value is
     * written to preferences before its legacy entry is removed, so the token sits in at least one
     * store at every step. Later calls then find nothing to move.
     */
    suspend fun migrateLegacyTokensIfNeeded() {
        mutex.withLock {
            val existingAccessToken = legacyEncryptedStorage.readValue(TOKEN).orEmpty()
            val existingRefreshToken = legacyEncryptedStorage.readValue(REFRESH_TOKEN).orEmpty()
            val existingIdToken = legacyEncryptedStorage.readValue(ID_TOKEN).orEmpty()

            if (existingAccessToken.isNotEmpty()) {
                encryptedPreferences.encryptAndSaveData(TOKEN, existingAccessToken)
                legacyEncryptedStorage.removeValue(TOKEN)
            }
            if (existingRefreshToken.isNotEmpty()) {
                encryptedPreferences.encryptAndSaveData(REFRESH_TOKEN, existingRefreshToken)
                legacyEncryptedStorage.removeValue(REFRESH_TOKEN)
            }
            if (existingIdToken.isNotEmpty()) {
                encryptedPreferences.encryptAndSaveData(ID_TOKEN, existingIdToken)
                legacyEncryptedStorage.removeValue(ID_TOKEN)
            }
        }
    }

    companion object {
        /**
         * The same key names are used in both stores.
         */
        private const val TOKEN = "Token"
        private const val ID_TOKEN = "IdToken"
        private const val REFRESH_TOKEN = "RefreshToken"
    }
}
