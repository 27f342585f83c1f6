/*
 * Creates a PlatformStatusService with its no-argument constructor, then fills its
 * refreshTokensService, authenticationStore and awsWrapper fields from three providers. Unlike the
 * other factories here, it injects dependencies after construction. The constructor therefore runs
 * before any of the three is set.
 */
package com.zensavo.modiot.internal.services;

import com.zensavo.modiot.api.config.RefreshTokensService;
import com.zensavo.modiot.internal.aws.AwsWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlatformStatusService_Factory implements Factory<PlatformStatusService> {
  public final Provider<RefreshTokensService> refreshTokensServiceProvider;

  public final Provider<AuthenticationStore> authenticationStoreProvider;

  public final Provider<AwsWrapper> awsWrapperProvider;

  public PlatformStatusService_Factory(
      Provider<RefreshTokensService> refreshTokensServiceProvider,
      Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<AwsWrapper> awsWrapperProvider) {
    this.refreshTokensServiceProvider = refreshTokensServiceProvider;
    this.authenticationStoreProvider = authenticationStoreProvider;
    this.awsWrapperProvider = awsWrapperProvider;
  }

  @Override
  public PlatformStatusService get() {
    // Any code in the constructor runs before the three assignments below, so it cannot rely on
    // these dependencies.
    PlatformStatusService instance = new PlatformStatusService();
    instance.refreshTokensService = refreshTokensServiceProvider.get();
    instance.authenticationStore = authenticationStoreProvider.get();
    instance.awsWrapper = awsWrapperProvider.get();
    // The instance is returned only after all three fields are assigned, so the caller receives it
    // fully wired.
    return instance;
  }
}
