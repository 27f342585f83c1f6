/*
 * Implements RobSDKAppComponent with hand-wired Dagger providers, and its one injection target is
 * DataFactory, which receives two string-keyed maps of subcomponent builder providers. Each
 * provider hands out a fresh builder, and each builder creates a subcomponent that chains a
 * memoized interceptor, an OkHttpClient built from it, and a Retrofit built from that client. The
 * two firmware builders fall back to a default module, while the IoT builder needs its module set
 * before build.
 */
package cc.branerex.robartsdk2.di.app;

import cc.branerex.robartsdk2.di.builders.FirmwareComponentBuilder;
import cc.branerex.robartsdk2.di.factory.DataFactory;
import cc.branerex.robartsdk2.di.factory.DataFactory_MembersInjector;
import cc.branerex.robartsdk2.di.firmware.DownloadFirmwareComponent;
import cc.branerex.robartsdk2.di.firmware.DownloadFirmwareModule;
import cc.branerex.robartsdk2.di.firmware.DownloadFirmwareModule_ProvideOkHttpClientFactory;
import cc.branerex.robartsdk2.di.firmware.DownloadFirmwareModule_ProvideRestAdapterFactory;
import cc.branerex.robartsdk2.di.firmware.DownloadFirmwareModule_ProvidesInterceptorsFactory;
import cc.branerex.robartsdk2.di.firmware.FirmwareInfoComponent;
import cc.branerex.robartsdk2.di.firmware.FirmwareInfoModule;
import cc.branerex.robartsdk2.di.firmware.FirmwareInfoModule_ProvideOkHttpClientFactory;
import cc.branerex.robartsdk2.di.firmware.FirmwareInfoModule_ProvideRestAdapterFactory;
import cc.branerex.robartsdk2.di.firmware.FirmwareInfoModule_ProvidesInterceptorFactory;
import cc.branerex.robartsdk2.di.pairing.IotComponent;
import cc.branerex.robartsdk2.di.pairing.IotModule;
import cc.branerex.robartsdk2.di.pairing.IotModule_ProvideOkHttpClientFactory;
import cc.branerex.robartsdk2.di.pairing.IotModule_ProvideRestAdapterFactory;
import cc.branerex.robartsdk2.di.pairing.IotModule_ProvidesInterceptorFactory;
import cc.branerex.robartsdk2.retrofit.interceptors.AuthorizationInterceptor;
import cc.branerex.robartsdk2.retrofit.interceptors.DownloadFirmwareAuthInterceptor;

import com.google.common.collect.ImmutableMap;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerRobSDKAppComponent implements RobSDKAppComponent {
  /**
   * These builder providers are filled once in initialize and read by the map getters.
   */
  private Provider<DownloadFirmwareComponent.Builder> downloadFirmwareComponentBuilderProvider;

  private Provider<FirmwareInfoComponent.Builder> firmwareInfoComponentBuilderProvider;

  private Provider<IotComponent.Builder> iotComponentBuilderProvider;

  private DaggerRobSDKAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Equivalent to builder().build(), which works because the root builder needs no module
   * instance.
   */
  public static RobSDKAppComponent create() {
    return new Builder().build();
  }

  /**
   * A new immutable map is built on every call; the raw Provider casts let the narrower builder
   * providers be stored under the shared FirmwareComponentBuilder type, keyed by
   * "download_firmware" and "firmware_info".
   */
  private Map<String, Provider<FirmwareComponentBuilder>>
  getMapOfStringAndProviderOfFirmwareComponentBuilder() {
    return ImmutableMap.<String, Provider<FirmwareComponentBuilder>>of(
        "download_firmware", (Provider) downloadFirmwareComponentBuilderProvider,
        "firmware_info", (Provider) firmwareInfoComponentBuilderProvider);
  }

  /**
   * Same pattern as the firmware map, with the single key "iot_pairing".
   */
  private Map<String, Provider<cc.branerex.robartsdk2.di.builders.IotComponentBuilder>>
  getMapOfStringAndProviderOfIotComponentBuilder() {
    return ImmutableMap
        .<String, Provider<cc.branerex.robartsdk2.di.builders.IotComponentBuilder>>of(
            "iot_pairing", (Provider) iotComponentBuilderProvider);
  }

  /**
   * The providers are plain anonymous classes, not wrapped in DoubleCheck, so every get() returns
   * a separate builder and hence a separate subcomponent with its own cached objects.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.downloadFirmwareComponentBuilderProvider =
        new Provider<DownloadFirmwareComponent.Builder>() {
          @Override
          public DownloadFirmwareComponent.Builder get() {
            return new DownloadFirmwareComponentBuilder();
          }
        };

    this.firmwareInfoComponentBuilderProvider =
        new Provider<FirmwareInfoComponent.Builder>() {
          @Override
          public FirmwareInfoComponent.Builder get() {
            return new FirmwareInfoComponentBuilder();
          }
        };

    this.iotComponentBuilderProvider =
        new Provider<IotComponent.Builder>() {
          @Override
          public IotComponent.Builder get() {
            return new IotComponentBuilder();
          }
        };
  }

  @Override
  public void inject(DataFactory data) {
    injectDataFactory(data);
  }

  /**
   * Both maps are rebuilt here and handed to the members injector, which sets them on the given
   * instance.
   */
  private DataFactory injectDataFactory(DataFactory instance) {
    DataFactory_MembersInjector.injectFirmwareComponentMapBuilders(
        instance, getMapOfStringAndProviderOfFirmwareComponentBuilder());
    DataFactory_MembersInjector.injectIotComponentMapBuilders(
        instance, getMapOfStringAndProviderOfIotComponentBuilder());
    return instance;
  }

  private final class DownloadFirmwareComponentBuilder
      implements DownloadFirmwareComponent.Builder {
    private DownloadFirmwareModule downloadFirmwareModule;

    @Override
    public DownloadFirmwareComponent build() {
      // When firmwareModule was never called, a default DownloadFirmwareModule is used, so setting
      // it is optional.
      if (downloadFirmwareModule == null) {
        this.downloadFirmwareModule = new DownloadFirmwareModule();
      }
      return new DownloadFirmwareComponentImpl(this);
    }

    @Override
    public DownloadFirmwareComponentBuilder firmwareModule(DownloadFirmwareModule appModule) {
      // checkNotNull rejects a null module at once with a NullPointerException rather than at
      // build time.
      this.downloadFirmwareModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  private final class DownloadFirmwareComponentImpl implements DownloadFirmwareComponent {
    private Provider<Set<Interceptor>> providesInterceptorsProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRestAdapterProvider;

    private DownloadFirmwareComponentImpl(DownloadFirmwareComponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The order matters because each provider is built from the one before it: interceptors, then
     * client, then Retrofit. DoubleCheck memoizes each one, so within one subcomponent every
     * object is created on its first get() and reused after that.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DownloadFirmwareComponentBuilder builder) {
      this.providesInterceptorsProvider =
          DoubleCheck.provider(
              DownloadFirmwareModule_ProvidesInterceptorsFactory.create(
                  builder.downloadFirmwareModule));

      this.provideOkHttpClientProvider =
          DoubleCheck.provider(
              DownloadFirmwareModule_ProvideOkHttpClientFactory.create(
                  builder.downloadFirmwareModule, providesInterceptorsProvider));

      this.provideRestAdapterProvider =
          DoubleCheck.provider(
              DownloadFirmwareModule_ProvideRestAdapterFactory.create(
                  builder.downloadFirmwareModule, provideOkHttpClientProvider));
    }

    /**
     * No members are injected, so this call does nothing.
     */
    @Override
    public void injectMembers(Object instance) {}

    /**
     * The first call triggers the whole chain of interceptor set, client and Retrofit; later calls
     * return the same Retrofit.
     */
    @Override
    public Retrofit getRetrofit() {
      return provideRestAdapterProvider.get();
    }

    @Override
    public Set<Interceptor> getInterceptors() {
      return providesInterceptorsProvider.get();
    }
  }

  private final class FirmwareInfoComponentBuilder implements FirmwareInfoComponent.Builder {
    private FirmwareInfoModule firmwareInfoModule;

    @Override
    public FirmwareInfoComponent build() {
      // As with the download builder, a default FirmwareInfoModule is used when none was supplied.
      if (firmwareInfoModule == null) {
        this.firmwareInfoModule = new FirmwareInfoModule();
      }
      return new FirmwareInfoComponentImpl(this);
    }

    @Override
    public FirmwareInfoComponentBuilder firmwareModule(FirmwareInfoModule appModule) {
      this.firmwareInfoModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  private final class FirmwareInfoComponentImpl implements FirmwareInfoComponent {
    private Provider<DownloadFirmwareAuthInterceptor> providesInterceptorProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRestAdapterProvider;

    private FirmwareInfoComponentImpl(FirmwareInfoComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FirmwareInfoComponentBuilder builder) {
      // Same chain as the download component but with a single DownloadFirmwareAuthInterceptor;
      // getDownloadAuthInterceptor reads the same memoized provider that feeds the client.
      this.providesInterceptorProvider =
          DoubleCheck.provider(
              FirmwareInfoModule_ProvidesInterceptorFactory.create(
                  builder.firmwareInfoModule));

      this.provideOkHttpClientProvider =
          DoubleCheck.provider(
              FirmwareInfoModule_ProvideOkHttpClientFactory.create(
                  builder.firmwareInfoModule, providesInterceptorProvider));

      this.provideRestAdapterProvider =
          DoubleCheck.provider(
              FirmwareInfoModule_ProvideRestAdapterFactory.create(
                  builder.firmwareInfoModule, provideOkHttpClientProvider));
    }

    @Override
    public void injectMembers(Object instance) {}

    @Override
    public Retrofit getRetrofit() {
      return provideRestAdapterProvider.get();
    }

    @Override
    public DownloadFirmwareAuthInterceptor getDownloadAuthInterceptor() {
      return providesInterceptorProvider.get();
    }
  }

  private final class IotComponentBuilder implements IotComponent.Builder {
    private IotModule iotModule;

    @Override
    public IotComponent build() {
      // Unlike the firmware builders, this one has no default module, so build throws
      // IllegalStateException unless iotModule was called first.
      if (iotModule == null) {
        throw new IllegalStateException(IotModule.class.getCanonicalName() + " must be set");
      }
      return new IotComponentImpl(this);
    }

    @Override
    public IotComponentBuilder iotModule(IotModule appModule) {
      this.iotModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  private final class IotComponentImpl implements IotComponent {
    private Provider<AuthorizationInterceptor> providesInterceptorProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRestAdapterProvider;

    private IotComponentImpl(IotComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final IotComponentBuilder builder) {
      // The AuthorizationInterceptor, client and Retrofit are memoized per IotComponent, in the
      // same dependency order as the firmware components.
      this.providesInterceptorProvider =
          DoubleCheck.provider(IotModule_ProvidesInterceptorFactory.create(builder.iotModule));

      this.provideOkHttpClientProvider =
          DoubleCheck.provider(
              IotModule_ProvideOkHttpClientFactory.create(
                  builder.iotModule, providesInterceptorProvider));

      this.provideRestAdapterProvider =
          DoubleCheck.provider(
              IotModule_ProvideRestAdapterFactory.create(
                  builder.iotModule, provideOkHttpClientProvider));
    }

    @Override
    public void injectMembers(Object instance) {}

    @Override
    public Retrofit getRetrofit() {
      return provideRestAdapterProvider.get();
    }

    @Override
    public AuthorizationInterceptor getInterceptor() {
      return providesInterceptorProvider.get();
    }
  }

  /**
   * Builds the root component and needs no modules.
   */
  public static final class Builder {
    private Builder() {}

    public RobSDKAppComponent build() {
      return new DaggerRobSDKAppComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder robSDKAppModule(RobSDKAppModule robSDKAppModule) {
      // The module is checked for null but never stored, so its DataFactory is not used by this
      // component.
      Preconditions.checkNotNull(robSDKAppModule);
      return this;
    }
  }
}
