/*
 * Factory function used by the callbacks to create a TuyaExceptionBuilder.
 */
package com.zensavo.modiottuya.scheduling

fun newTuyaExceptionBuilder(errorCode: String?, errorMessage: String?): TuyaExceptionBuilder = TuyaExceptionBuilder(errorCode, errorMessage)
