/*
 * Suspending contract for encrypting a string and decrypting it back.
 */
package com.zensavo.moduser.api.user.repository.datasource.local.encryption

interface EncryptionProvider {
    suspend fun encrypt(plainText: String): String
    suspend fun decrypt(encryptedText: String): String
}
