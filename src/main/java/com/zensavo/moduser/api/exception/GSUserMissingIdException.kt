/*
 * Declares an exception that carries only an optional, nullable detail message.
 */
package com.zensavo.moduser.api.exception

class GSUserMissingIdException(detailMessage: String?) : Exception(detailMessage)
