/*
 * Declares a Dagger factory whose get() supplies the DownloadFirmwareAuthInterceptor to the
 * firmware information graph, where it can be attached to an HTTP client's interceptor chain.
 */
package cc.branerex.robartsdk2.di.firmware;

import cc.branerex.robartsdk2.retrofit.interceptors.DownloadFirmwareAuthInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FirmwareInfoModule_ProvidesInterceptorFactory implements Factory<DownloadFirmwareAuthInterceptor> {
  @Override
  public DownloadFirmwareAuthInterceptor get() {
    throw null;
  }
}
