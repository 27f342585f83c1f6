/*
 * Declares a Dagger factory whose get() supplies an OkHttp client builder rather than a built
 * client, so whoever receives it can still configure it before building.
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
public final class DownloadFirmwareModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient.Builder> {
  @Override
  public OkHttpClient.Builder get() {
    throw null;
  }
}
