/*
 * Builds the Branerex SDK's IoT configuration from the app environment's IoT URL and installs an
 * IoT manager on the factory singleton. The JvmName annotation fixes the Java class name of these
 * top-level extension functions. initIotConfiguration builds the configuration and delegates to
 * initIotManagerService. initIotManagerService returns any manager already stored on the factory,
 * so calls after the first get that first manager even if the configuration differs.
 */
@file:JvmName("BranerexActionsInitializerKt")

package com.zensavo.dralalor.communication.receivers.actions.branerex

import cc.branerex.robartsdk2.configuration.IotHostConfiguration
import cc.branerex.robartsdk2.configuration.RobotIotConfiguration
import cc.branerex.robartsdk2.configuration.Strategy
import cc.branerex.robartsdk2.di.InjectorEntry
import cc.branerex.robartsdk2.di.component.DaggerBranerexSDKApplicationComponent
import cc.branerex.robartsdk2.encryption.SecuredPreferenceStoreWrapper
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import cc.branerex.robartsdk2.retrofit.client.IotManager
import cc.branerex.robartsdk2.retrofit.client.IotManagerImpl

import com.zensavo.dralalor.appconfig.AppConfigurationApi

fun BranerexSDKFactory.initIotConfiguration(appConfigurationApi: AppConfigurationApi): IotManager {
    // With no environment or no IoT URL, the host becomes an empty string. The scheme is always
    // HTTPS on port 443.
    val iotConfig = RobotIotConfiguration(null, null, "iot", "",
            IotHostConfiguration(appConfigurationApi.environment?.url_iot ?: ""), null, Strategy.HTTPS, 443)

    // The returned IotManager is ignored by BranerexActionsInitializer.init.
    return BranerexSDKFactory.getInstance().initIotManagerService(iotConfig)
}

/**
 * Sets up the factory's IoT manager for [configuration], as the Branerex IoT manager does; an IoT
 * manager already set up is kept and returned.
 */
fun BranerexSDKFactory.initIotManagerService(configuration: RobotIotConfiguration): IotManager {
    iotManager?.let { return it }
    val iotManagerImpl = IotManagerImpl()
    iotManagerImpl.preferenceStore = SecuredPreferenceStoreWrapper.getStoreInstance()
    val injector = InjectorEntry()
    // A fresh Dagger component fills the injector, and its factory then builds the REST client
    // from this configuration.
    DaggerBranerexSDKApplicationComponent.create().inject(injector)
    iotManagerImpl.restClient = injector.iotRestClientFactory.create(configuration)
    iotManagerImpl.configuration = configuration
    // Storing the manager on the factory makes the early return above short-circuit every later
    // call.
    iotManager = iotManagerImpl
    return iotManagerImpl
}
