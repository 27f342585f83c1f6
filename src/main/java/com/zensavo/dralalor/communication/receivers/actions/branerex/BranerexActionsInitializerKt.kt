@file:JvmName("BranerexActionsInitializerKt")

package com.zensavo.dralalor.communication.receivers.actions.branerex

import cc.branerex.robartsdk2.configuration.IotHostConfiguration
import cc.branerex.robartsdk2.configuration.RobotIotConfiguration
import cc.branerex.robartsdk2.configuration.Strategy
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import cc.branerex.robartsdk2.retrofit.client.IotManager

import com.zensavo.dralalor.appconfig.AppConfigurationApi

/**
 * Extension on the factory, but it always configures the singleton instance rather than the
 * receiver.
 */
fun BranerexSDKFactory.initIotConfiguration(appConfigurationApi: AppConfigurationApi): IotManager {
    val iotConfig = RobotIotConfiguration.builder()
            .setHostConfiguration(IotHostConfiguration.builder().setIotHostConfiguration(appConfigurationApi.currentEnvironment?.url_iot
                    ?: "").build())
            .setStrategy(Strategy.HTTPS)
            .setPort(443)
            .setParts("iot")
            .build()

    // The returned IotManager is ignored by BranerexActionsInitializer.init.
    return BranerexSDKFactory.getInstance().initIotManagerService(iotConfig)
}
