package com.zensavo.moduser.api.user.repository.datasource.local.sharedpreference

import android.content.Context
import android.util.Base64
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.zensavo.moduser.api.user.repository.datasource.local.encryption.EncryptionProvider
import java.security.SecureRandom
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** The preferences DataStore the encrypted values are kept in. */
private val Context.dataStore by preferencesDataStore(name = "user_encrypted_preferences")

/**
 * Encrypted preferences implementation backed by a preferences DataStore,
 * encrypting values with the given [EncryptionProvider].
 */
internal class EncryptedPreferencesImpl(
    private val context: Context,
    private val encryptionProvider: EncryptionProvider
) : EncryptedPreferences {

    private companion object {
        const val KEY_NAME = "encryption_key"
        /**
         * Key length in bytes, so a generated key is 512 bits.
         */
        const val KEY_SIZE = 64
        /** Serialises reading and creating the key so only one key is ever generated. */
        val keyMutex = Mutex()
    }

    /**
     * Returns the stored encryption key, or generates, stores and returns
     * a new 512-bit one when none is stored.
     */
    override suspend fun generateEncryptionKey(): ByteArray {
        return keyMutex.withLock { getEncryptedData(KEY_NAME).let {
            if (it.isNotEmpty()) {
                // A stored key is Base64 text, as written below; decoding reverses that.
                Base64.decode(it, Base64.DEFAULT)
            } else {
                ByteArray(KEY_SIZE).also { key ->
                    SecureRandom().nextBytes(key)
                    val newData = Base64.encodeToString(key, Base64.DEFAULT)
                    // The key is kept under KEY_NAME through the same encryption path as other
                    // values, so later calls find it instead of generating another.
                    encryptAndSaveData(KEY_NAME, newData)
                }
            }
        } }
    }

    override suspend fun removeFromPref(key: String) {
        context.dataStore.edit { settings ->
            settings.remove(stringPreferencesKey(key))
        }
    }

    /**
     * Encrypts the provided plain-text data and saves it under the given key.
     *
     * @param data The plain-text data to be encrypted and saved.
     */
    override suspend fun encryptAndSaveData(key: String, data: String) {
        // Empty data is never written, so any previous value under the key stays as it was.
        val dataEncrypt = data.takeIf { it.isNotEmpty() } ?: return

        val processedData = encryptionProvider.encrypt(dataEncrypt)
        context.dataStore.edit { settings ->
            settings[stringPreferencesKey(key)] = processedData
        }
    }

    /**
     * Returns the plain-text data from the encrypted preferences,
     * or an empty string when nothing is stored.
     */
    override suspend fun getEncryptedData(key: String): String {
        // Reads a single snapshot of the DataStore rather than observing later changes.
        val preferences = context.dataStore.data.first()
        val processedData = preferences[stringPreferencesKey(key)]
        // A missing or empty stored value yields an empty string without calling decrypt.
        return processedData?.takeIf { it.isNotEmpty() }?.let {
            encryptionProvider.decrypt(it)
        } ?: ""
    }

}
