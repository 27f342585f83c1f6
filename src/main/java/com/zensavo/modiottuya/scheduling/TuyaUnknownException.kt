/*
 * Exception built when the SDK gives no error code.
 */
package com.zensavo.modiottuya.scheduling

class TuyaUnknownException(message: String) : Exception(message)
