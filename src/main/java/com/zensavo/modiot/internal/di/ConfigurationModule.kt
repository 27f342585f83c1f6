/*
 * Dagger module holding the IotConfig given at construction; declared open for subclassing.
 */
package com.zensavo.modiot.internal.di

import com.zensavo.modiot.api.config.IotConfig

import dagger.Module

@Module
internal open class ConfigurationModule(val iotConfig: IotConfig)
