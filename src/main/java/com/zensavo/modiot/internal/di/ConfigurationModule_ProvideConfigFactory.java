/*
 * Dagger factory exposing the IotConfig held by a ConfigurationModule, which DaggerIotComponent
 * uses as its IoT config provider.
 */
package com.zensavo.modiot.internal.di;

import com.zensavo.modiot.api.config.IotConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * <p>Provides the IoT configuration of the {@link ConfigurationModule}</p>
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigurationModule_ProvideConfigFactory implements Factory<IotConfig> {

    public final ConfigurationModule module;

    public ConfigurationModule_ProvideConfigFactory(ConfigurationModule module) {
        this.module = module;
    }

    @Override
    public final IotConfig get() {
        // Each call asks the module again; the factory adds no caching, which comes from the
        // DoubleCheck wrapper the component puts around it.
        return module.getIotConfig();
    }
}
