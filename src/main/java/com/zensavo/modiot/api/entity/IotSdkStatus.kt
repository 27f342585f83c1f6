package com.zensavo.modiot.api.entity

/**
 * Generic status that gives information about the SDK connection to the IoT platform.
 * Reported by [IotService.PlatformStatusCallback.onSdkStatus].
 */
sealed class IotSdkStatus
