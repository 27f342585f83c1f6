/*
 * Reads and deletes values in a private shared preferences file that holds Base64 text encrypted
 * with Conceal; nothing here writes new values. The init block builds a Crypto whose 256-bit key
 * chain is itself kept in shared preferences and hands it to the provider. readValue then takes
 * that Crypto back from the provider to decrypt values.
 */
package com.zensavo.moduser.api.user.repository.datasource.local.sharedpreference

import android.content.Context
import android.util.Base64
import androidx.core.content.edit
import com.facebook.android.crypto.keychain.AndroidConceal
import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain
import com.facebook.crypto.Crypto
import com.facebook.crypto.CryptoConfig
import com.facebook.crypto.Entity
import com.facebook.crypto.exception.CryptoInitializationException
import com.facebook.crypto.exception.KeyChainException
import java.io.IOException
import java.nio.charset.StandardCharsets

/**
 * Reads and removes values of shared preferences encrypted with the Conceal library.
 */
internal class LegacyEncryptedStorageImpl(
    storageFilename: String,
    context: Context
) : LegacyEncryptedStorage {

    /**
     * The file is opened on the first read or remove, not when the object is built.
     */
    private val preferences = lazy {
        context.getSharedPreferences(storageFilename, Context.MODE_PRIVATE)
    }

    private val concealProvider: ConcealEncryptionProvider = ConcealEncryptionProvider()

    init {
        // One config drives both the key chain and the Crypto, so their key sizes agree.
        val config = CryptoConfig.KEY_256
        concealProvider.crypto =
            Crypto(SharedPrefsBackedKeyChain(context, config), AndroidConceal.get().nativeLibrary, config)
    }

    override fun removeValue(key: String) {
        preferences.value.edit {
            this.remove(key)
        }
    }

    /**
     * Returns the value stored under [key], decrypted with the key as entity,
     * or an empty string when it can't be decrypted.
     */
    override fun readValue(key: String): String {
        val value = preferences.value.getString(key, "")
        val crypto = concealProvider.crypto
        // If the Crypto is unavailable, decryption is skipped and the empty string comes back.
        val decrypted = if (crypto.isAvailable) {
            try {
                String(crypto.decrypt(Base64.decode(value, Base64.DEFAULT), Entity.create(key)), StandardCharsets.UTF_8)
            } catch (e: IOException) {
                null
            } catch (e: CryptoInitializationException) {
                null
            } catch (e: KeyChainException) {
                null
            } catch (e: IllegalArgumentException) {
                null
            }
        } else {
            null
        }
        return decrypted ?: ""
    }

    companion object
}
