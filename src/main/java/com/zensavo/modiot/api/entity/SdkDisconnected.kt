package com.zensavo.modiot.api.entity

/**
 * Reported by [IotService.PlatformStatusCallback.onSdkStatus] when the SDK has been
 * disconnected from AWS IoT platform.
 */
object SdkDisconnected : IotSdkStatus()
