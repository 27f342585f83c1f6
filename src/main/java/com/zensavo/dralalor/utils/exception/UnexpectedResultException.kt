/*
 * An Exception subclass that carries only a message string.
 */
package com.zensavo.dralalor.utils.exception

class UnexpectedResultException(message: String) : Exception(message)
