package com.zensavo.modiot.api.entity

/**
 * Reported by [IotService.PlatformStatusCallback.onSdkStatus] when the SDK
 * is about to connect to AWS IoT platform.
 */
object SdkConnecting : IotSdkStatus()
