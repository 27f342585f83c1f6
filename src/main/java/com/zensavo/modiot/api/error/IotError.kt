package com.zensavo.modiot.api.error

/**
 * Error sent by [IotService.PlatformStatusCallback.onError] for different types of error.
 */
sealed class IotError(val code: IotErrorCode, override val message: String, cause: Throwable?) : Exception(message, cause)
