package com.zensavo.modiot.api.error

/**
 * Reported by [IotService.PlatformStatusCallback.onError] on an error during
 * the connection to AWS IoT service.
 */
class IotConnectionError(cause: Throwable) : IotError(IotErrorCode.CONNECTION_ERROR, "Error on connection to platform", cause)
