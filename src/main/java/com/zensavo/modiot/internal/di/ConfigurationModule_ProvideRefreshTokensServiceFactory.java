/*
 * Dagger factory that takes the refresh tokens service from the module's IotConfig; the component
 * passes it to the platform status service.
 */
package com.zensavo.modiot.internal.di;

import com.zensavo.modiot.api.config.RefreshTokensService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * <p>Provides the refresh tokens service of the {@link ConfigurationModule}</p>
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigurationModule_ProvideRefreshTokensServiceFactory implements Factory<RefreshTokensService> {

    public final ConfigurationModule module;

    public ConfigurationModule_ProvideRefreshTokensServiceFactory(ConfigurationModule module) {
        this.module = module;
    }

    @Override
    public final RefreshTokensService get() {
        // Unlike the environment-based factories, this skips getEnvironment and reads the service
        // directly from the config.
        return module.getIotConfig().getRefreshTokensService();
    }
}
