package com.zensavo.modiot.api.error

/**
 * Reported by [IotService.PlatformStatusCallback.onError] when
 * the update of the shadow document fails.
 */
class IotShadowUpdateError(cause: Throwable?) : IotError(IotErrorCode.SHADOW_UPDATE, "Update of shadow document failed", cause)
