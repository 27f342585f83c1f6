/*
 * Declares a Dagger factory whose get() supplies a Retrofit builder, so the pairing side can still
 * configure it before building.
 */
package cc.branerex.robartsdk2.di.pairing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IotModule_ProvideRestBuilderFactory implements Factory<Retrofit.Builder> {
  @Override
  public Retrofit.Builder get() {
    throw null;
  }
}
