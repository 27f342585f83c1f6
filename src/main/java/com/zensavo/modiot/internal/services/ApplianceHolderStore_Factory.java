/*
 * Creates ApplianceHolderStore objects and gives each one a fresh ConcurrentHashMap in its holders
 * field. The factory has no dependencies, so create() always returns one shared factory instance.
 */
package com.zensavo.modiot.internal.services;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.ConcurrentHashMap;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplianceHolderStore_Factory implements Factory<ApplianceHolderStore> {
  @Override
  public ApplianceHolderStore get() {
    ApplianceHolderStore instance = new ApplianceHolderStore();
    // Each store gets its own map, so two get() calls never share holders.
    instance.holders = new ConcurrentHashMap<>();
    return instance;
  }

  public static ApplianceHolderStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The nested holder class keeps INSTANCE from being created until create() first touches it.
   */
  public static final class InstanceHolder {
    public static final ApplianceHolderStore_Factory INSTANCE = new ApplianceHolderStore_Factory();
  }
}
