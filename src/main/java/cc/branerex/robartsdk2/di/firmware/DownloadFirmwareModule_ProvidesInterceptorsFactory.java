/*
 * Supplies the set of OkHttp interceptors declared by DownloadFirmwareModule. get and the static
 * proxy both call providesInterceptors, and both throw NullPointerException with the message shown
 * if it returns null, so consumers never receive a null set.
 */
package cc.branerex.robartsdk2.di.firmware;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import okhttp3.Interceptor;

public final class DownloadFirmwareModule_ProvidesInterceptorsFactory implements Factory<Set<Interceptor>> {
  private final DownloadFirmwareModule module;

  public DownloadFirmwareModule_ProvidesInterceptorsFactory(DownloadFirmwareModule module) {
    this.module = module;
  }

  @Override
  public Set<Interceptor> get() {
    // Nothing is cached here, so each get() calls providesInterceptors again.
    return Preconditions.checkNotNull(
        module.providesInterceptors(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module; nothing is computed until get is called.
   */
  public static DownloadFirmwareModule_ProvidesInterceptorsFactory create(DownloadFirmwareModule module) {
    return new DownloadFirmwareModule_ProvidesInterceptorsFactory(module);
  }

  /** Proxies {@link DownloadFirmwareModule#providesInterceptors()}. */
  public static Set<Interceptor> proxyProvidesInterceptors(DownloadFirmwareModule instance) {
    return Preconditions.checkNotNull(
        instance.providesInterceptors(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
