package com.zensavo.modiot.api.error

/**
 * Reported by [IotService.PlatformStatusCallback.onError] when
 * AWS IoT platform replies with an error status code to a shadow request.
 */
class IotShadowRequestError(code: IotErrorCode, message: String, cause: Throwable?) : IotError(code, message, cause)
