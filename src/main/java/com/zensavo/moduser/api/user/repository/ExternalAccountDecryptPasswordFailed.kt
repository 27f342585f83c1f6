/*
 * Thrown when an external account has no login or its password won't decrypt.
 */
package com.zensavo.moduser.api.user.repository

class ExternalAccountDecryptPasswordFailed(message: String?) : Exception(message)
