/*
 * Dagger factory for the IoT platform settings, reached through the module's config and its
 * environment; the component feeds them to the MQTT factory, the AWS wrapper and Retrofit.
 */
package com.zensavo.modiot.internal.di;

import com.zensavo.modiot.api.config.IotPlatformConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * <p>Provides the IoT platform configuration of the {@link ConfigurationModule}</p>
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigurationModule_ProvideIotPlatformFactory implements Factory<IotPlatformConfig> {

    public final ConfigurationModule module;

    public ConfigurationModule_ProvideIotPlatformFactory(ConfigurationModule module) {
        this.module = module;
    }

    @Override
    public final IotPlatformConfig get() {
        // A null at either the config step or the environment step throws NullPointerException
        // here.
        return module.getIotConfig().getEnvironment().getIotPlatform();
    }
}
