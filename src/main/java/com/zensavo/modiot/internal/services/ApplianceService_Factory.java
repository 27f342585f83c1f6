/*
 * Builds an ApplianceService from the MQTT wrapper, a shadow service, the appliance holder store,
 * a shadow localization service and a debugger. The constructor only stores the providers. Each
 * get() call asks all five for a value, in that order, and passes them to a new service.
 */
package com.zensavo.modiot.internal.services;

import com.zensavo.modiot.api.debug.Debugger;
import com.zensavo.modiot.internal.mqtt.MqttWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplianceService_Factory implements Factory<ApplianceService> {
  public final Provider<MqttWrapper> wrapperProvider;

  /**
   * Typed as the concrete ShadowService_Factory, whose get() always calls new. Every
   * ApplianceService built here therefore receives its own ShadowService instance.
   */
  public final ShadowService_Factory shadowServiceProvider;

  public final Provider<ApplianceHolderStore> holderStoreProvider;

  public final Provider<ShadowLocalizationService> localizationServiceProvider;

  public final Provider<Debugger> debuggerProvider;

  public ApplianceService_Factory(Provider<MqttWrapper> wrapperProvider,
      ShadowService_Factory shadowServiceProvider,
      Provider<ApplianceHolderStore> holderStoreProvider,
      Provider<ShadowLocalizationService> localizationServiceProvider,
      Provider<Debugger> debuggerProvider) {
    this.wrapperProvider = wrapperProvider;
    this.shadowServiceProvider = shadowServiceProvider;
    this.holderStoreProvider = holderStoreProvider;
    this.localizationServiceProvider = localizationServiceProvider;
    this.debuggerProvider = debuggerProvider;
  }

  @Override
  public ApplianceService get() {
    // A new ApplianceService is constructed on every call, with nothing carried over from earlier
    // calls.
    return new ApplianceService(wrapperProvider.get(), shadowServiceProvider.get(), holderStoreProvider.get(), localizationServiceProvider.get(), debuggerProvider.get());
  }
}
