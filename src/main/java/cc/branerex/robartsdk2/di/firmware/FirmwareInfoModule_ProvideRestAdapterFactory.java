/*
 * Declares a Dagger factory whose get() supplies a built Retrofit instance, not a builder, for the
 * firmware information requests.
 */
package cc.branerex.robartsdk2.di.firmware;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FirmwareInfoModule_ProvideRestAdapterFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    throw null;
  }
}
