package com.zensavo.modiot.api.entity

/**
 * Reported by [IotService.PlatformStatusCallback.onSdkStatus] when the SDK has successfully
 * opened a session with AWS IoT platform.
 */
object SdkConnected : IotSdkStatus()
