/*
 * Wires a PairingService from the IoT config, the MQTT wrapper, the authentication store, the IoT
 * environment, a policies repository and a Gson instance. The constructor only stores the
 * providers. Nothing is resolved until get(), which pulls each value in parameter order and builds
 * a new service on every call.
 */
package com.zensavo.modiot.internal.services;

import com.google.gson.Gson;
import com.zensavo.modiot.api.config.IotConfig;
import com.zensavo.modiot.api.config.IotEnvironment;
import com.zensavo.modiot.internal.aws.PoliciesRepository;
import com.zensavo.modiot.internal.di.NetworkModule_ProvidePoliciesRepositoryFactory;
import com.zensavo.modiot.internal.mqtt.MqttWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PairingService_Factory implements Factory<PairingService> {
  public final Provider<IotConfig> configProvider;

  public final Provider<MqttWrapper> wrapperProvider;

  public final Provider<AuthenticationStore> storeProvider;

  public final Provider<IotEnvironment> environmentProvider;

  /**
   * The concrete module factory is kept instead of a Provider. Its result is cast to
   * PoliciesRepository in get(), which throws ClassCastException if any other type comes back.
   */
  public final NetworkModule_ProvidePoliciesRepositoryFactory policiesRepositoryProvider;

  public final Provider<Gson> gsonProvider;

  public PairingService_Factory(Provider<IotConfig> configProvider,
      Provider<MqttWrapper> wrapperProvider,
      Provider<AuthenticationStore> storeProvider,
      Provider<IotEnvironment> environmentProvider,
      NetworkModule_ProvidePoliciesRepositoryFactory policiesRepositoryProvider,
      Provider<Gson> gsonProvider) {
    this.configProvider = configProvider;
    this.wrapperProvider = wrapperProvider;
    this.storeProvider = storeProvider;
    this.environmentProvider = environmentProvider;
    this.policiesRepositoryProvider = policiesRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PairingService get() {
    // Every call resolves all six dependencies again and returns a distinct PairingService.
    return new PairingService(configProvider.get(), wrapperProvider.get(), storeProvider.get(), environmentProvider.get(), (PoliciesRepository) policiesRepositoryProvider.get(), gsonProvider.get());
  }
}
