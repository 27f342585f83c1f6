/*
 * Dagger factory that yields the environment of the module's IotConfig for the component's
 * environment provider.
 */
package com.zensavo.modiot.internal.di;

import com.zensavo.modiot.api.config.IotEnvironment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * <p>Provides the IoT environment of the {@link ConfigurationModule}</p>
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigurationModule_ProvideEnvironmentFactory implements Factory<IotEnvironment> {

    public final ConfigurationModule module;

    public ConfigurationModule_ProvideEnvironmentFactory(ConfigurationModule module) {
        this.module = module;
    }

    @Override
    public final IotEnvironment get() {
        // The two calls are dereferenced in turn, so a null IotConfig from the module ends in a
        // NullPointerException instead of a null environment.
        return module.getIotConfig().getEnvironment();
    }
}
