package com.zensavo.moduser.api.user.repository.datasource.local.sharedpreference

/**
 * Interface to handle shared preferences encrypted with the legacy Conceal library.
 */
interface LegacyEncryptedStorage {
    /**
     * Removes the raw preference entry; nothing is decrypted.
     */
    fun removeValue(key: String)

    fun readValue(key: String): String?
}
