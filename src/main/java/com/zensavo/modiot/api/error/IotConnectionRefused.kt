package com.zensavo.modiot.api.error

/**
 * Reported by [IotService.PlatformStatusCallback.onError] when the
 * connection is refused.
 */
class IotConnectionRefused(cause: Throwable?) : IotError(IotErrorCode.CONNECTION_REFUSED, "Connection refused", cause)
