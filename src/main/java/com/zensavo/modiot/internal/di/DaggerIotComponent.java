/*
 * Dagger component that wires the IoT object graph. Callers obtain a Builder, supply the
 * configuration and debug modules, and build returns an IotComponentImpl whose fields hold one
 * provider per dependency, all but the shadow service factory wrapped in DoubleCheck so each
 * yields one shared instance. Calling inject on an IotManager then pulls services from those
 * providers into the manager's fields. Configuration values flow from ConfigurationModule
 * factories into the AWS and MQTT wrappers, which in turn feed the shadow, appliance, pairing and
 * platform status services.
 */
package com.zensavo.modiot.internal.di;

import com.google.gson.Gson;
import com.zensavo.modiot.api.IotManager;
import com.zensavo.modiot.api.debug.Debugger;
import com.zensavo.modiot.internal.aws.AwsWrapper;
import com.zensavo.modiot.internal.aws.AwsWrapper_Factory;
import com.zensavo.modiot.internal.mqtt.MqttFactory_Factory;
import com.zensavo.modiot.internal.mqtt.MqttWrapper;
import com.zensavo.modiot.internal.mqtt.MqttWrapper_Factory;
import com.zensavo.modiot.internal.services.ApplianceHolderStore;
import com.zensavo.modiot.internal.services.ApplianceHolderStore_Factory;
import com.zensavo.modiot.internal.services.ApplianceService;
import com.zensavo.modiot.internal.services.ApplianceService_Factory;
import com.zensavo.modiot.internal.services.AuthenticationStore;
import com.zensavo.modiot.internal.services.AuthenticationStore_Factory;
import com.zensavo.modiot.internal.services.PairingService;
import com.zensavo.modiot.internal.services.PairingService_Factory;
import com.zensavo.modiot.internal.services.PlatformStatusService;
import com.zensavo.modiot.internal.services.PlatformStatusService_Factory;
import com.zensavo.modiot.internal.services.ShadowLocalizationService_Factory;
import com.zensavo.modiot.internal.services.ShadowService;
import com.zensavo.modiot.internal.services.ShadowService_Factory;
import com.zensavo.modiot.internal.services.UnpairingService;
import com.zensavo.modiot.internal.services.UnpairingService_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * <p>Iot component</p>
 */
@DaggerGenerated
public final class DaggerIotComponent {

    /**
     * Entry point that returns a fresh Builder with no modules set.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        /**
         * awsModule and networkModule have no setter, so unless these public fields are assigned
         * directly, build creates default instances; configurationModule and debugModule must be
         * supplied.
         */
        public AwsModule awsModule;
        public ConfigurationModule configurationModule;
        public DebugModule debugModule;
        public NetworkModule networkModule;

        /**
         * Rejects null with a NullPointerException at once, so a null module is reported at this
         * call rather than later in build.
         */
        public Builder configurationModule(ConfigurationModule configurationModule) {
            this.configurationModule = Preconditions.checkNotNull(configurationModule);
            return this;
        }

        /**
         * Same null rejection as above; the debug module supplies the debugger shared across the
         * graph.
         */
        public Builder debugModule(DebugModule debugModule) {
            this.debugModule = Preconditions.checkNotNull(debugModule);
            return this;
        }

        /**
         * Validates the modules, then creates the providers in dependency order; each provider
         * must be assigned before any factory that takes it is constructed, otherwise that factory
         * would capture a null field.
         */
        public final IotComponent build() {
            // Throws IllegalStateException when configurationModule was never set; debugModule is
            // checked the same way after the default modules are created.
            Preconditions.checkBuilderRequirement(configurationModule, ConfigurationModule.class);
            if (awsModule == null) {
                awsModule = new AwsModule();
            }
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }
            Preconditions.checkBuilderRequirement(debugModule, DebugModule.class);
            IotComponentImpl component = new IotComponentImpl();
            // DoubleCheck caches the first value its factory returns, so the platform config, like
            // every other wrapped dependency, is computed once per component and shared.
            component.iotPlatformConfigProvider = DoubleCheck.provider(new ConfigurationModule_ProvideIotPlatformFactory(configurationModule));
            component.mqttFactoryProvider = DoubleCheck.provider(new MqttFactory_Factory(component.iotPlatformConfigProvider));
            component.salesForceConfigProvider = DoubleCheck.provider(new ConfigurationModule_ProvideSalesForceFactory(configurationModule));
            component.authenticationStoreProvider = DoubleCheck.provider(AuthenticationStore_Factory.create());
            component.debuggerProvider = DoubleCheck.provider(new DebugModule_ProvideDebuggerFactory(debugModule));
            component.awsWrapperProvider = DoubleCheck.provider(new AwsWrapper_Factory(component.iotPlatformConfigProvider, component.salesForceConfigProvider, component.authenticationStoreProvider, component.debuggerProvider));
            // The MQTT wrapper gets its credentials through an AwsModule factory built on the
            // shared AWS wrapper provider; that credentials factory itself is not wrapped in
            // DoubleCheck.
            component.mqttWrapperProvider = DoubleCheck.provider(new MqttWrapper_Factory(component.mqttFactoryProvider, new AwsModule_ProvideCredentialsFactory(awsModule, component.awsWrapperProvider), component.debuggerProvider));
            component.gsonProvider = DoubleCheck.provider(new ConfigurationModule_ProvideGsonFactory(configurationModule));
            // Not wrapped in DoubleCheck, so no instance caching is added here; the localization
            // and appliance services receive the factory itself.
            component.shadowServiceFactory = new ShadowService_Factory(component.mqttWrapperProvider, component.gsonProvider, component.debuggerProvider);
            component.applianceHolderStoreProvider = DoubleCheck.provider(ApplianceHolderStore_Factory.create());
            component.shadowLocalizationServiceProvider = DoubleCheck.provider(new ShadowLocalizationService_Factory(component.shadowServiceFactory));
            component.applianceServiceProvider = DoubleCheck.provider(new ApplianceService_Factory(component.mqttWrapperProvider, component.shadowServiceFactory, component.applianceHolderStoreProvider, component.shadowLocalizationServiceProvider, component.debuggerProvider));
            component.refreshTokensServiceProvider = DoubleCheck.provider(new ConfigurationModule_ProvideRefreshTokensServiceFactory(configurationModule));
            component.platformStatusServiceProvider = DoubleCheck.provider(new PlatformStatusService_Factory(component.refreshTokensServiceProvider, component.authenticationStoreProvider, component.awsWrapperProvider));
            component.iotConfigProvider = DoubleCheck.provider(new ConfigurationModule_ProvideConfigFactory(configurationModule));
            component.iotEnvironmentProvider = DoubleCheck.provider(new ConfigurationModule_ProvideEnvironmentFactory(configurationModule));
            component.httpClientProvider = DoubleCheck.provider(new ConfigurationModule_ProvideHttpClientFactory(configurationModule));
            // Retrofit depends on the HTTP client, Gson and platform config providers created
            // above; the policies and unpairing repositories below are unwrapped factories over
            // this shared Retrofit.
            component.retrofitProvider = DoubleCheck.provider(new NetworkModule_ProvideRetrofitFactory(networkModule, component.httpClientProvider, component.gsonProvider, component.iotPlatformConfigProvider));
            component.pairingServiceProvider = DoubleCheck.provider(new PairingService_Factory(component.iotConfigProvider, component.mqttWrapperProvider, component.authenticationStoreProvider, component.iotEnvironmentProvider,
                                                                              new NetworkModule_ProvidePoliciesRepositoryFactory(networkModule, component.retrofitProvider),
                                                                              component.gsonProvider));
            component.unpairingServiceProvider = DoubleCheck.provider(new UnpairingService_Factory(component.authenticationStoreProvider, component.iotEnvironmentProvider,
                                                                                  new NetworkModule_ProvideUnpairingRepositoryFactory(networkModule, component.retrofitProvider),
                                                                                  component.gsonProvider));
            return component;
        }
    }

    /**
     * Holds the providers assigned by Builder.build; the fields are public and set after
     * construction, so an instance is usable only once build has filled them.
     */
    public static final class IotComponentImpl implements IotComponent {

        public Provider iotPlatformConfigProvider;
        public Provider mqttFactoryProvider;
        public Provider salesForceConfigProvider;
        public Provider authenticationStoreProvider;
        public Provider debuggerProvider;
        public Provider awsWrapperProvider;
        public Provider mqttWrapperProvider;
        public Provider gsonProvider;
        public ShadowService_Factory shadowServiceFactory;
        public Provider applianceHolderStoreProvider;
        public Provider shadowLocalizationServiceProvider;
        public Provider applianceServiceProvider;
        public Provider refreshTokensServiceProvider;
        public Provider platformStatusServiceProvider;
        public Provider iotConfigProvider;
        public Provider iotEnvironmentProvider;
        public Provider httpClientProvider;
        public Provider retrofitProvider;
        public Provider pairingServiceProvider;
        public Provider unpairingServiceProvider;

        /**
         * Assigns each service field of the manager from its provider; because of DoubleCheck,
         * repeated inject calls share the same instances for every field except the shadow
         * service.
         */
        @Override
        public final void inject(IotManager iotManager) {
            iotManager.applianceService = (ApplianceService) applianceServiceProvider.get();
            iotManager.awsWrapper = (AwsWrapper) awsWrapperProvider.get();
            iotManager.mqttWrapper = (MqttWrapper) mqttWrapperProvider.get();
            // Constructed directly from the MQTT wrapper, Gson and debugger providers, so each
            // inject call creates a new ShadowService rather than reusing a cached one.
            iotManager.shadowService = new ShadowService((MqttWrapper) mqttWrapperProvider.get(), (Gson) gsonProvider.get(), (Debugger) debuggerProvider.get());
            iotManager.platformStatusService = (PlatformStatusService) platformStatusServiceProvider.get();
            ApplianceHolderStore applianceHolderStore = (ApplianceHolderStore) applianceHolderStoreProvider.get();
            iotManager.pairingService = (PairingService) pairingServiceProvider.get();
            iotManager.unpairingService = (UnpairingService) unpairingServiceProvider.get();
            iotManager.authenticationStore = (AuthenticationStore) authenticationStoreProvider.get();
        }
    }
}
