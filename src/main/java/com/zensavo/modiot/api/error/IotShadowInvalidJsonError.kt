package com.zensavo.modiot.api.error

/**
 * Reported by [IotService.PlatformStatusCallback.onError] when received shadow has invalid JSON syntax.
 */
class IotShadowInvalidJsonError(cause: Throwable?) : IotError(IotErrorCode.SHADOW_INVALID_JSON,
    "Shadow document has invalid JSON syntax", cause)
