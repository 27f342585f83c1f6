/*
 * Builds the Retrofit instance for the IoT module from an OkHttpClient. get takes a client from
 * the injected provider and passes it to provideRestAdapter, while the static proxy does the same
 * with a client the caller supplies. Both throw NullPointerException if the module returns null.
 */
package cc.branerex.robartsdk2.di.pairing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class IotModule_ProvideRestAdapterFactory implements Factory<Retrofit> {
  private final IotModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public IotModule_ProvideRestAdapterFactory(
      IotModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client provider is asked again on every get, so two Retrofit instances share a client
    // only if that provider returns the same one.
    return Preconditions.checkNotNull(
        module.provideRestAdapter(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IotModule_ProvideRestAdapterFactory create(
      IotModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new IotModule_ProvideRestAdapterFactory(module, okHttpClientProvider);
  }

  /** Proxies {@link IotModule#provideRestAdapter(OkHttpClient)}. */
  public static Retrofit proxyProvideRestAdapter(IotModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideRestAdapter(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
