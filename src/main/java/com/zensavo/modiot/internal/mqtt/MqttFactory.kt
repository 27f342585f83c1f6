package com.zensavo.modiot.internal.mqtt

import com.zensavo.modiot.api.config.IotPlatformConfig
import com.zensavo.modiot.internal.di.IotSdkScope

/**
 * Holds the Iot platform configuration used to create the Mqtt manager
 *
 * @param iotPlatform the Iot platform needed to create the factory
 */
@IotSdkScope
internal class MqttFactory(val iotPlatform: IotPlatformConfig) {}
