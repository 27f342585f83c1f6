package com.zensavo.modiot.internal.di;

import okhttp3.OkHttpClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * <p>Provides the OkHttpClient of the tooling of the {@link ConfigurationModule}</p>
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigurationModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {

    public final ConfigurationModule module;

    public ConfigurationModule_ProvideHttpClientFactory(ConfigurationModule module) {
        this.module = module;
    }

    @Override
    public final OkHttpClient get() {
        return module.getIotConfig().getTooling().getHttpClient();
    }
}
