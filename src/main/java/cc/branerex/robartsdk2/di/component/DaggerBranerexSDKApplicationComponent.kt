/*
 * Implements the application component by hand in Dagger's style. The Builder supplies default
 * modules to BranerexSDKApplicationComponentImpl. Its init wraps numbered SwitchingProviders in
 * caching providers, and each id picks the object that get builds. Injection runs the IoT factory,
 * whose create call pulls the IoT component factory, which pulls the shared authorization
 * interceptor and builds an OkHttp client and a Retrofit builder around it. Providers read each
 * other only inside get, so every field must be assigned in init before the first inject.
 */
package cc.branerex.robartsdk2.di.component

import cc.branerex.robartsdk2.configuration.RobotIotConfiguration
import cc.branerex.robartsdk2.di.BaseModuleInterceptor
import cc.branerex.robartsdk2.di.InjectorEntry
import cc.branerex.robartsdk2.di.firmware.DownloadFirmwareComponent
import cc.branerex.robartsdk2.di.firmware.DownloadFirmwareModule
import cc.branerex.robartsdk2.di.firmware.FirmwareInfoComponent
import cc.branerex.robartsdk2.di.firmware.FirmwareInfoModule
import cc.branerex.robartsdk2.di.pairing.IotComponent
import cc.branerex.robartsdk2.di.pairing.IotModule
import cc.branerex.robartsdk2.internal.setings.RobConfigurations
import cc.branerex.robartsdk2.retrofit.client.IotRestClient
import cc.branerex.robartsdk2.retrofit.interceptors.AuthorizationInterceptor
import cc.branerex.robartsdk2.retrofit.interceptors.DownloadFirmwareAuthInterceptor
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import dagger.internal.SingleCheck

@DaggerGenerated
class DaggerBranerexSDKApplicationComponent {
  class Builder {
    var firmwareInfoModule: FirmwareInfoModule? = null

    var downloadFirmwareModule: DownloadFirmwareModule? = null

    var iotModule: IotModule? = null

    /**
     * Any module left null is replaced by a default instance before the implementation is
     * constructed.
     */
    fun build(): BranerexSDKApplicationComponent {
      if (firmwareInfoModule == null) {
        this.firmwareInfoModule = FirmwareInfoModule()
      }
      if (downloadFirmwareModule == null) {
        this.downloadFirmwareModule = DownloadFirmwareModule()
      }
      if (iotModule == null) {
        this.iotModule = IotModule()
      }
      return DaggerBranerexSDKApplicationComponent.BranerexSDKApplicationComponentImpl(firmwareInfoModule!!, iotModule!!)
    }
  }

  class BranerexSDKApplicationComponentImpl(firmwareInfoModule: FirmwareInfoModule, iotModule: IotModule)
  : BranerexSDKApplicationComponent {

    val iotModule: IotModule
    val firmwareInfoModule: FirmwareInfoModule


    val iotComponentFactoryProvider: Provider<IotComponent.IotComponentFactory>

    val iotRestClientFactoryProvider: Provider<IotRestClient.IotRestClientFactory>

    val authorizationInterceptorProvider: Provider<AuthorizationInterceptor>

    val downloadFirmwareAuthInterceptorProvider: Provider<DownloadFirmwareAuthInterceptor>

    val firmwareInfoComponentFactoryProvider: Provider<FirmwareInfoComponent>

    val downloadFirmwareComponentFactoryProvider: Provider<DownloadFirmwareComponent.DownloadFirmwareComponentFactory>

    init {
      this.firmwareInfoModule = firmwareInfoModule
      this.iotModule = iotModule
      // SingleCheck caches the first value it produces, but under concurrent first calls it may
      // create more than one. DoubleCheck locks and keeps exactly one instance per component.
      this.iotComponentFactoryProvider = SingleCheck.provider<IotComponent.IotComponentFactory>(SwitchingProvider(this,1))
      this.iotRestClientFactoryProvider = SingleCheck.provider<IotRestClient.IotRestClientFactory>(SwitchingProvider(this,0))
      this.authorizationInterceptorProvider = DoubleCheck.provider<AuthorizationInterceptor>(SwitchingProvider(this,2))
      this.downloadFirmwareAuthInterceptorProvider = DoubleCheck.provider<DownloadFirmwareAuthInterceptor>(SwitchingProvider(this,4))
      // This provider is not cached, so every get runs case 3 again and returns a new
      // FirmwareInfoComponent.
      this.firmwareInfoComponentFactoryProvider = SwitchingProvider<FirmwareInfoComponent>(this,3)
      this.downloadFirmwareComponentFactoryProvider = SingleCheck.provider<DownloadFirmwareComponent.DownloadFirmwareComponentFactory>(SwitchingProvider(this,5))
    }

    override fun inject(entry: InjectorEntry) {
      injectInjectorEntry(entry)
    }

    /**
     * Returns the same instance it was given, after its injected field has been set.
     */
    private fun injectInjectorEntry(instance: InjectorEntry): InjectorEntry {
      instance.iotRestClientFactory = iotRestClientFactoryProvider.get()
      // the download factory is resolved but not stored
      downloadFirmwareComponentFactoryProvider.get()
      return instance
    }

    class SwitchingProvider<T : Any>(
        val component: DaggerBranerexSDKApplicationComponent.BranerexSDKApplicationComponentImpl?,
        val id: Int) : Provider<T> {

      /**
       * The cast to T is unchecked, so pairing an id with the wrong provider type fails only at
       * the caller, with a ClassCastException. An unknown id throws AssertionError.
       */
      override fun get(): T {
        when(id) {
          0 -> return object : IotRestClient.IotRestClientFactory {
            override fun create(configuration: RobotIotConfiguration): IotRestClient {
              // The IoT component factory is resolved only when create is called, not when this
              // factory is made.
              val provider = component!!.iotComponentFactoryProvider

              return IotRestClient(configuration, provider.get())
            }
          } as T
          1 -> return object : IotComponent.IotComponentFactory {
            override fun create(configuration: RobotIotConfiguration): IotComponent {
              // Each create call builds a new OkHttpClient. The authorization interceptor is added
              // after the logging one, so it runs after it.
              val authorizationInterceptor = component!!.authorizationInterceptorProvider.get()
              val httpClientBuilder = BaseModuleInterceptor.createHttpClientBuilder()
              httpClientBuilder.addInterceptor(authorizationInterceptor)
              val client = httpClientBuilder.build()
              val builder = BaseModuleInterceptor.getRetrofitClient(client)
              // Because provider 2 uses DoubleCheck, this call returns the same interceptor that
              // was added to the client above.
              return IotComponent(builder, component!!.authorizationInterceptorProvider.get(), configuration)
            }
          } as T
          2 -> return component!!.iotModule.provideAuthorizationInterceptor() as T
          3 -> {
            // the firmware client is set up here, but only the bare component is returned
            val authInterceptor = component!!.downloadFirmwareAuthInterceptorProvider.get()
            val httpClientBuilder = BaseModuleInterceptor.createHttpClientBuilder()
            httpClientBuilder.addInterceptor(authInterceptor)
            val client = httpClientBuilder.build()
            val builder = BaseModuleInterceptor.getRetrofitClient(client)
            // The cast throws ClassCastException if the setting's value is not a String. Retrofit
            // rejects a URL that cannot be parsed or whose path does not end in "/".
            builder.baseUrl(RobConfigurations.RobSettingServerFW.getSetting().getValue() as String)
            builder.build()
            component!!.downloadFirmwareAuthInterceptorProvider.get()
            return FirmwareInfoComponent() as T
          }
          // Wrapped in DoubleCheck, so cases 3 and this lookup always get one shared interceptor.
          4 -> return component!!.firmwareInfoModule.provideDownloadFirmwareAuthInterceptor() as T
          // The object declares no members and only carries the factory type.
          5 -> return object : DownloadFirmwareComponent.DownloadFirmwareComponentFactory {
          } as T
          else -> throw AssertionError(id)
        }
      }
    }
  }

  /**
   * create relies on the Builder's defaults, so every module is a fresh default instance.
   */
  companion object {
    /**
     * Creates a new instance of this component.
     */
    @JvmStatic
    fun create(): BranerexSDKApplicationComponent = Builder().build()
  }
}
