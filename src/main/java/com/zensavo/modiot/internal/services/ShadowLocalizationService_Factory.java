/*
 * Builds a ShadowLocalizationService around a ShadowService taken from the concrete
 * ShadowService_Factory. Because that factory always calls new, each localization service gets its
 * own newly built ShadowService.
 */
package com.zensavo.modiot.internal.services;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShadowLocalizationService_Factory implements Factory<ShadowLocalizationService> {
  public final ShadowService_Factory shadowServiceProvider;

  public ShadowLocalizationService_Factory(ShadowService_Factory shadowServiceProvider) {
    this.shadowServiceProvider = shadowServiceProvider;
  }

  @Override
  public ShadowLocalizationService get() {
    return new ShadowLocalizationService(shadowServiceProvider.get());
  }
}
