/*
 * Dagger factory for the SalesForce settings found in the environment of the module's IotConfig;
 * in the component they are used only to build the AWS wrapper.
 */
package com.zensavo.modiot.internal.di;

import com.zensavo.modiot.api.config.IotSalesForceConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * <p>Provides the SalesForce configuration of the {@link ConfigurationModule}</p>
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigurationModule_ProvideSalesForceFactory implements Factory<IotSalesForceConfig> {

    public final ConfigurationModule module;

    public ConfigurationModule_ProvideSalesForceFactory(ConfigurationModule module) {
        this.module = module;
    }

    @Override
    public final IotSalesForceConfig get() {
        // Walks config, then environment, then SalesForce settings; a null at either of the first
        // two steps throws NullPointerException.
        return module.getIotConfig().getEnvironment().getIotSalesForce();
    }
}
