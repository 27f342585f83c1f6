/*
 * Constructs a ShadowService from the MQTT wrapper, a Gson instance and a Debugger, resolving all
 * three providers on each get() call. ApplianceService_Factory and
 * ShadowLocalizationService_Factory hold this factory directly as a dependency. Every get() here
 * returns a new ShadowService, so those two never share one through it.
 */
package com.zensavo.modiot.internal.services;

import com.google.gson.Gson;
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
public final class ShadowService_Factory implements Factory<ShadowService> {
  public final Provider<MqttWrapper> wrapperProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Debugger> debuggerProvider;

  public ShadowService_Factory(Provider<MqttWrapper> wrapperProvider, Provider<Gson> gsonProvider,
      Provider<Debugger> debuggerProvider) {
    this.wrapperProvider = wrapperProvider;
    this.gsonProvider = gsonProvider;
    this.debuggerProvider = debuggerProvider;
  }

  @Override
  public ShadowService get() {
    return new ShadowService(wrapperProvider.get(), gsonProvider.get(), debuggerProvider.get());
  }
}
