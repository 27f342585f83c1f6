package com.zensavo.modiot.api.error

/**
 * Reported by [IotService.PlatformStatusCallback.onError] when desired and reported
 * shadow state aren't available.
 */
class IotShadowReportedStateUnavailableError(cause: Throwable?) : IotError(IotErrorCode.SHADOW_REPORTED_STATE_UNAVAILABLE,
    "Shadow desired and reported state unavailable", cause)
