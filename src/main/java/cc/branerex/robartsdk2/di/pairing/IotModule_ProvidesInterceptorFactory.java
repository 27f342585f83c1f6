/*
 * Declares a Dagger factory whose get() supplies an AuthorizationInterceptor to the pairing graph,
 * where it can be attached to an HTTP client's interceptor chain.
 */
package cc.branerex.robartsdk2.di.pairing;

import cc.branerex.robartsdk2.retrofit.interceptors.AuthorizationInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IotModule_ProvidesInterceptorFactory implements Factory<AuthorizationInterceptor> {
  @Override
  public AuthorizationInterceptor get() {
    throw null;
  }
}
