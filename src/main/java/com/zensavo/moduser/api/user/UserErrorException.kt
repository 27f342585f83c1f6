package com.zensavo.moduser.api.user

/**
 * A failure of the user repository, with what was being done.
 */
class UserErrorException(message: String, cause: Throwable) : Exception(message, cause)
