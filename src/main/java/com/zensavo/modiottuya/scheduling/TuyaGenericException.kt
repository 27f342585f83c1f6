/*
 * Exception for SDK errors whose code matches no specific case.
 */
package com.zensavo.modiottuya.scheduling

class TuyaGenericException(message: String) : Exception(message)
