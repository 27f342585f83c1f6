/*
 * Encrypts and decrypts strings with one AES key kept in the Android keystore under a fixed alias,
 * and creates that key on first use. Encryption yields Base64 text of the IV followed by the CBC
 * ciphertext, and decryption splits the two apart again using the cipher's block size. Key lookup
 * and creation share a mutex, so concurrent first calls on one instance do not each generate a
 * key.
 */
package com.zensavo.moduser.api.user.repository.datasource.local.encryption

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64

import java.security.KeyStore

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class KeystoreEncryptionProvider : EncryptionProvider {
    /**
     * The keystore loads lazily on first key access, and load(null) is required before the Android
     * keystore can be queried.
     */
    private val keyStore = lazy {
        KeyStore.getInstance(Constants.KEY_STORE_INSTANCE).apply {
            load(null)
        }
    }

    // Serializes key lookup and creation
    private val mutex = Mutex()

    override suspend fun encrypt(plainText: String): String {
        val cipher = Cipher.getInstance(Constants.CIPHER_ALGORITHM)
        val key = getOrCreateKey()
        // No IV is supplied, so the keystore, which requires randomized encryption for this key,
        // picks a fresh one on each call.
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val encrypted = cipher.doFinal(plainText.toByteArray())
        // The IV is prepended to the ciphertext
        val combined = ByteArray(cipher.iv.size + encrypted.size).apply {
            System.arraycopy(cipher.iv, 0, this, 0, cipher.iv.size)
            System.arraycopy(encrypted, 0, this, cipher.iv.size, encrypted.size)
        }
        return Base64.encodeToString(combined, Base64.DEFAULT)
    }

    override suspend fun decrypt(encryptedText: String): String {
        val decoded = Base64.decode(encryptedText, Base64.DEFAULT)
        val cipher = Cipher.getInstance(Constants.CIPHER_ALGORITHM)
        // AES blocks, and so CBC IVs, are 16 bytes long; for example, a 48-byte decoded input
        // gives a 16-byte IV and 32 bytes of ciphertext.
        val iv = decoded.copyOfRange(0, cipher.blockSize)
        val encrypted = decoded.copyOfRange(cipher.blockSize, decoded.size)
        val key = getOrCreateKey()
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
        // Input that was altered, or that was made under another key, typically fails the padding
        // check here and throws.
        val decrypted = cipher.doFinal(encrypted)
        return String(decrypted)
    }

    /**
     * An existing entry under the alias is reused, and a new key is generated only when none is
     * found.
     */
    private suspend fun getOrCreateKey(): SecretKey = mutex.withLock {
        (keyStore.value.getEntry(Constants.ALIAS, null)
            as? KeyStore.SecretKeyEntry)?.secretKey ?: generateAesKey()
    }

    private fun generateAesKey(): SecretKey {
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, Constants.KEY_STORE_INSTANCE)
        val spec = KeyGenParameterSpec.Builder(
            Constants.ALIAS, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            .setUserAuthenticationRequired(false)
            .setRandomizedEncryptionRequired(true)
            .build()

        keyGenerator.init(spec)
        return keyGenerator.generateKey()
    }

    private object Constants {
        const val KEY_STORE_INSTANCE = "AndroidKeyStore"
        const val ALIAS = "gseb_aes_key_alias"
        const val CIPHER_ALGORITHM = "AES/CBC/PKCS7Padding"
    }
}
