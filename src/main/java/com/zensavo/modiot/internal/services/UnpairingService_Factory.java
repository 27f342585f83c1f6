/*
 * Builds an UnpairingService from the authentication store, the IoT environment, an unpairing
 * repository and a Gson instance. The constructor only stores the providers. get() resolves them
 * in that order and creates a new service each time.
 */
package com.zensavo.modiot.internal.services;

import com.google.gson.Gson;
import com.zensavo.modiot.api.config.IotEnvironment;
import com.zensavo.modiot.internal.aws.UnpairingRepository;
import com.zensavo.modiot.internal.di.NetworkModule_ProvideUnpairingRepositoryFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnpairingService_Factory implements Factory<UnpairingService> {
  public final Provider<AuthenticationStore> storeProvider;

  public final Provider<IotEnvironment> environmentProvider;

  /**
   * Held as the concrete module factory. get() casts its result to UnpairingRepository, so any
   * other type fails with ClassCastException when the service is built.
   */
  public final NetworkModule_ProvideUnpairingRepositoryFactory repositoryProvider;

  public final Provider<Gson> gsonProvider;

  public UnpairingService_Factory(Provider<AuthenticationStore> storeProvider,
      Provider<IotEnvironment> environmentProvider,
      NetworkModule_ProvideUnpairingRepositoryFactory repositoryProvider,
      Provider<Gson> gsonProvider) {
    this.storeProvider = storeProvider;
    this.environmentProvider = environmentProvider;
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UnpairingService get() {
    return new UnpairingService(storeProvider.get(), environmentProvider.get(), (UnpairingRepository) repositoryProvider.get(), gsonProvider.get());
  }
}
