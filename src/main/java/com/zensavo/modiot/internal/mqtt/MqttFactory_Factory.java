/*
 * Builds an MqttFactory for the dependency graph: each get() call reads the current
 * IotPlatformConfig from its provider and passes it to a new MqttFactory.
 */
package com.zensavo.modiot.internal.mqtt;

import com.zensavo.modiot.api.config.IotPlatformConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MqttFactory_Factory implements Factory<MqttFactory> {
  public final Provider<IotPlatformConfig> configProvider;

  public MqttFactory_Factory(Provider<IotPlatformConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public MqttFactory get() {
    // The config is read only here, not in the constructor, so building this factory never touches
    // the config.
    return new MqttFactory(configProvider.get());
  }
}
