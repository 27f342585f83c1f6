/*
 * Dagger factory that builds an AwsWrapper from four providers: platform config, SalesForce
 * config, authentication store and debugger.
 */
package com.zensavo.modiot.internal.aws;

import com.zensavo.modiot.api.config.IotPlatformConfig;
import com.zensavo.modiot.api.config.IotSalesForceConfig;
import com.zensavo.modiot.api.debug.Debugger;
import com.zensavo.modiot.internal.services.AuthenticationStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AwsWrapper_Factory implements Factory<AwsWrapper> {

    /**
     * The providers are raw, so get casts each value to the type the AwsWrapper constructor
     * expects; a provider yielding another type fails with ClassCastException.
     */
    public final Provider configProvider;
    public final Provider salesForceConfigProvider;
    public final Provider authenticationStoreProvider;
    public final Provider debuggerProvider;

    public AwsWrapper_Factory(Provider configProvider, Provider salesForceConfigProvider, Provider authenticationStoreProvider, Provider debuggerProvider) {
        this.configProvider = configProvider;
        this.salesForceConfigProvider = salesForceConfigProvider;
        this.authenticationStoreProvider = authenticationStoreProvider;
        this.debuggerProvider = debuggerProvider;
    }

    @Override
    public final AwsWrapper get() {
        // Every call pulls a value from each provider and builds a new AwsWrapper;
        // DaggerIotComponent wraps this factory in DoubleCheck, so the component keeps a single
        // instance.
        return new AwsWrapper((IotPlatformConfig) configProvider.get(), (IotSalesForceConfig) salesForceConfigProvider.get(),
                (AuthenticationStore) authenticationStoreProvider.get(), (Debugger) debuggerProvider.get());
    }
}
