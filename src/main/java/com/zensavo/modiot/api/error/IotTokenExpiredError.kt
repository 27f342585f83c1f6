package com.zensavo.modiot.api.error

/**
 * Reported by [IotService.PlatformStatusCallback.onError] when
 * AWS IoT token expired.
 */
class IotTokenExpiredError(code: IotErrorCode, message: String, cause: Throwable?) : IotError(code, message, cause)
