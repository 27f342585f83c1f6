package com.zensavo.modiot.internal.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * <p>Provides the Gson of the tooling of the {@link ConfigurationModule}</p>
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigurationModule_ProvideGsonFactory implements Factory<Gson> {

    public final ConfigurationModule module;

    public ConfigurationModule_ProvideGsonFactory(ConfigurationModule module) {
        this.module = module;
    }

    @Override
    public final Gson get() {
        return module.getIotConfig().getTooling().getGson();
    }
}
