/*
 * Suspending store of encrypted string values by key, plus a method that returns an encryption key
 * as raw bytes.
 */
package com.zensavo.moduser.api.user.repository.datasource.local.sharedpreference

/**
 * Preferences whose values are stored encrypted.
 */
interface EncryptedPreferences {
    suspend fun generateEncryptionKey(): ByteArray
    suspend fun removeFromPref(key: String)
    suspend fun encryptAndSaveData(key: String, data: String)
    suspend fun getEncryptedData(key: String): String
}
