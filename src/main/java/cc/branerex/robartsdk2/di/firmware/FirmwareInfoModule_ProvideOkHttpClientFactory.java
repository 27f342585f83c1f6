/*
 * Declares a Dagger factory whose get() supplies a fully built OkHttpClient, unlike the download
 * module, which hands out a builder.
 */
package cc.branerex.robartsdk2.di.firmware;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FirmwareInfoModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    throw null;
  }
}
