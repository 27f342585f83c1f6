/*
 * Thrown when the account creation date, used as the key, can't be obtained.
 */
package com.zensavo.moduser.api.user.repository

class ExternalAccountGetEncryptionKeyFailed(message: String?) : Exception(message)
