/*
 * Builds the objects behind dependency-injection definitions: the library calls invoke with a
 * Scope and a ParametersHolder, and the caseIndex fixed at construction picks the one branch that
 * runs. Each branch fetches its collaborators from the scope by type, using get for ones that must
 * exist and getOrNull for optional ones, then constructs and returns one instance. Branches depend
 * on each other only through these lookups. For example, BleServiceImpl needs the RxBleClient type
 * that case 1 creates, and the hotspot repository needs the Retrofit data source that case 13
 * builds. No state is kept between calls apart from caseIndex.
 */
package iot.pairing.di

import android.content.Context
import com.google.gson.GsonBuilder
import com.zensavo.aspitefal.R
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.overwifi.usecase.GetWifiSsidsUseCase
import com.zensavo.modcore.iot.pairing.salesforce.SalesforceInterface
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modiot.api.rx.PlatformCallbackOnSubscribe
import com.zensavo.modiotseb.communication.appliance.SebIotApplianceCommunicationManager
import com.zensavo.modiotseb.communication.appliance.SebIotApplianceCommunicationManagerImpl
import com.zensavo.modiotseb.communication.iot.SebIotDataSource
import com.zensavo.modiotseb.communication.platform.IotPlatformCommunicationManager
import com.zensavo.modiotseb.communication.serviceavailability.IotServiceAvailability
import com.zensavo.modiotseb.di.modules
import com.zensavo.modiotseb.pairing.applianceconnection.service.SebIotCommunicationService
import com.zensavo.modiotseb.pairing.appliancewificommunication.ApplianceWifiCommunicationOkHttpInitializer
import com.zensavo.modiotseb.pairing.appliancewificommunication.SebApplianceWifiCommunicationRemoteDataSource
import com.zensavo.modiotseb.pairing.appliancewificommunication.SebApplianceWifiCommunicationRepository
import com.zensavo.modiotseb.pairing.ble.BleService
import com.zensavo.modiotseb.pairing.ble.BleServiceImpl
import com.zensavo.modiotseb.pairing.ble.EncryptCredentialsUseCaseImpl
import com.zensavo.modiotseb.pairing.ble.SebBleCommunicationService
import com.zensavo.modiotseb.pairing.hotspot.SebHotspotCommunicationService
import com.zensavo.modiotseb.scheduling.SebSchedulingIotRxService
import com.zensavo.modiotseb.utils.CachedFlowableProxy
import com.zensavo.modiotseb.utils.RetrofitServiceInitializer
import com.zensavo.modiottuya.appliancecapabilities.repository.ApplianceCapabilitiesRepository
import com.zensavo.modiottuya.appliancecapabilities.repository.ApplianceCapabilitiesRepositoryImpl
import com.zensavo.modiottuya.appliancecapabilities.repository.datasource.local.ApplianceCapabilitiesLocalDataSource
import com.zensavo.modiottuya.appliancecapabilities.repository.datasource.local.ApplianceCapabilitiesLocalDataSourceImpl
import com.zensavo.modiottuya.authentication.AuthenticateUserTuyaUseCase
import com.zensavo.modiottuya.authentication.AuthenticateUserTuyaUseCaseImpl
import com.zensavo.modiottuya.authentication.GetTuyaCredentialsUseCase
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import com.zensavo.modiottuya.di.iotTuyaModule
import com.zensavo.modiottuya.pairing.ble.TuyaBleApplianceCommunicationService
import com.zensavo.modiottuya.pairing.usecase.GetTuyaActivatorTokenUseCaseImpl
import com.zensavo.modiottuya.pairing.usecase.PairOverBleUseCaseImpl
import com.zensavo.modiottuya.pairing.usecase.PairOverWifiUseCaseImpl
import com.zensavo.modiottuya.pairing.usecase.ScanBleTuyaDeviceUseCaseImpl
import com.zensavo.modiottuya.pairing.usecase.ScanWifiListFromPhoneUseCaseImpl
import com.zensavo.modiottuya.usecase.UnpairTuyaDeviceUseCaseImpl
import com.polidea.rxandroidble2.RxBleClient
import app.pairing.wifi.HotspotHostnameVerifier
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.fragment.android.KoinFragmentFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import timber.log.Timber

/**
 * Implementing Function2<Scope, ParametersHolder, Any?> makes an instance usable wherever a
 * function of type Scope.(ParametersHolder) -> Any? is expected, since Kotlin treats a receiver as
 * the first parameter.
 */
public class DefinitionFactory(@JvmField val caseIndex: Int) : Function2<Scope, ParametersHolder, Any?> {
  /**
   * Values 0 to 23 select a named branch, and any other value, including a negative one, falls
   * through to the else branch.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any? = when(caseIndex) {
    0 -> {
      val koinModule = modules
      // get throws when nothing is registered for IotRxManager, while each of the getOrNull
      // lookups below yields null in that case, and the service receives that null.
      val iotRxManager : IotRxManager = scope.get(IotRxManager::class, null, null)
      val environment : EnvironmentInterface? = scope.getOrNull(EnvironmentInterface::class)
      val salesforce : SalesforceInterface? = scope.getOrNull(SalesforceInterface::class)
      val userService : UserServiceInterface? = scope.getOrNull(UserServiceInterface::class)
      val appliance : ApplianceInterface? = scope.getOrNull(ApplianceInterface::class)
      val pairingErrorHandler : PairingErrorHandler? = scope.getOrNull(PairingErrorHandler::class)
      var gsonBuilder : GsonBuilder? = scope.getOrNull(GsonBuilder::class)
      // When no GsonBuilder is registered, a fresh one with pretty printing enabled is used, so
      // the constructor never receives null here.
      if(gsonBuilder == null) {
        gsonBuilder = GsonBuilder()
        gsonBuilder.setPrettyPrinting()
      }
      SebIotCommunicationService(iotRxManager,environment,salesforce,userService,appliance,pairingErrorHandler,gsonBuilder)
    }
    1 -> {
      val koinModule = modules
      // The BLE client is created from the Android context that the container holds, not from an
      // activity.
      RxBleClient.create(scope.androidContext())
    }
    2 -> {
      val koinModule = modules
      val rxBleClient : RxBleClient = scope.get(RxBleClient::class, null, null)
      BleServiceImpl(rxBleClient)
    }
    3 -> {
      val koinModule = modules
      val repositoryDataSource : SebApplianceWifiCommunicationRemoteDataSource = scope.get(SebApplianceWifiCommunicationRemoteDataSource::class, null, null)
      // The error handler is optional here, as it is in cases 0, 4 and 5.
      val pairingErrorHandler : PairingErrorHandler? = scope.getOrNull(PairingErrorHandler::class)
      SebApplianceWifiCommunicationRepository(repositoryDataSource,pairingErrorHandler)
    }
    4 -> {
      val koinModule = modules
      val applianceWifiCommunicationRepository : SebApplianceWifiCommunicationRepository = scope.get(SebApplianceWifiCommunicationRepository::class, null, null)
      val pairingErrorHandler : PairingErrorHandler? = scope.getOrNull(PairingErrorHandler::class)
      SebHotspotCommunicationService(applianceWifiCommunicationRepository,pairingErrorHandler)
    }
    5 -> {
      val koinModule = modules
      val bleService : BleService = scope.get(BleService::class, null, null)
      val pairingErrorHandler : PairingErrorHandler? = scope.getOrNull(PairingErrorHandler::class)
      SebBleCommunicationService(bleService,pairingErrorHandler)
    }
    6 -> {
      val koinModule = modules
      val hubIotDataSource : SebIotDataSource = scope.get(SebIotDataSource::class, null, null)
      // The data source is a required lookup, so this branch throws if no SebIotDataSource is
      // registered.
      SebSchedulingIotRxService(hubIotDataSource)
    }
    7 -> {
      val koinModule = modules
      val iotRxManager : IotRxManager = scope.get(IotRxManager::class, null, null)
      IotServiceAvailability(iotRxManager)
    }
    8 -> {
      val koinModule = modules
      EncryptCredentialsUseCaseImpl()
    }
    9 -> {
      val koinModule = modules
      val iotRxManager : IotRxManager = scope.get(IotRxManager::class, null, null)
      val iotServiceAvailability : IotServiceAvailability = scope.get(IotServiceAvailability::class, null, null)
      // Both arguments are required lookups, and IotServiceAvailability is the type that case 7
      // constructs from an IotRxManager.
      SebIotApplianceCommunicationManagerImpl(iotRxManager,iotServiceAvailability)
    }
    10 -> {
      val koinModule = modules
      // Instead of building a second object, this resolves whatever the scope holds for the
      // concrete SebIotApplianceCommunicationManagerImpl type and returns it under the interface
      // type, so lookups by either type are served by the Impl definition.
      scope.get<SebIotApplianceCommunicationManager>(SebIotApplianceCommunicationManagerImpl::class, null, null)
    }
    11 -> {
      val koinModule = modules
      val iotRxManager : IotRxManager = scope.get(IotRxManager::class, null, null)
      // Only this no-argument manager is returned, and the proxies below are not passed to it.
      val iotPlatformCommunicationManager = IotPlatformCommunicationManager()
      // The platform flowable proxies are created but not stored.
      CachedFlowableProxy(Flowable.create(PlatformCallbackOnSubscribe(iotRxManager,0),
          BackpressureStrategy.LATEST))
      // Both flowables wrap PlatformCallbackOnSubscribe with the same iotRxManager and differ only
      // in the integer argument. BackpressureStrategy.LATEST keeps just the newest pending item
      // when a subscriber falls behind.
      CachedFlowableProxy(Flowable.create(PlatformCallbackOnSubscribe(iotRxManager,1),
          BackpressureStrategy.LATEST))
      iotPlatformCommunicationManager
    }
    12 -> {
      val koinModule = modules
      RetrofitServiceInitializer()
    }
    13 -> {
      val koinModule = modules
      val context : Context = scope.androidContext()
      // newBuilder copies the registered client's configuration, so the client built below differs
      // from it only in TLS trust and hostname checking.
      val okHttpClientBuilder : OkHttpClient.Builder = scope.get<OkHttpClient>(OkHttpClient::class, null, null).newBuilder()
      try {
        // If createKeyStore returns null, TrustManagerFactory.init falls back to the platform's
        // default trust store.
        val keyStore : KeyStore? = ApplianceWifiCommunicationOkHttpInitializer.createKeyStore(context)
        val trustManagerFactory : TrustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(keyStore)
        val trustManagers : Array<TrustManager> = trustManagerFactory.getTrustManagers()
        // Exactly one trust manager is required, and it must be an X509TrustManager, because
        // OkHttp's sslSocketFactory takes that type alongside the factory. This
        // IllegalStateException is not one of the caught types, so it escapes invoke.
        if(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
        throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers))
        }
        val trustManager : X509TrustManager = trustManagers[0] as X509TrustManager
        val sslContext : SSLContext = SSLContext.getInstance("TLS")
        // Null key managers mean no client certificate is offered, and a null SecureRandom lets
        // the provider choose its default source.
        sslContext.init(null,trustManagerFactory.getTrustManagers(),null)
        val sslSocketFactory : SSLSocketFactory = sslContext.getSocketFactory()

        // The socket factory and trustManager come from the same TrustManagerFactory, so OkHttp
        // checks certificates against the same trust material that the sockets use.
        okHttpClientBuilder.sslSocketFactory(sslSocketFactory,trustManager)
        // Hostname checks for this client go to a HotspotHostnameVerifier built from the context.
        okHttpClientBuilder.hostnameVerifier(HotspotHostnameVerifier(context))
      } catch(e : NoSuchAlgorithmException) {
        Timber.e(e)
      } catch(e : KeyManagementException) {
        Timber.e(e)
      }
      val okHttpClient : OkHttpClient = okHttpClientBuilder.build()
      val ip : String = scope.androidContext().getString(R.string.appliance_hotspot_ip_address)
      val port : String = scope.androidContext().getString(R.string.appliance_hotspot_port)
      // The RetrofitServiceInitializer type from case 12 supplies a builder for that URL and the
      // custom client. create then returns a Retrofit-generated implementation of
      // SebApplianceWifiCommunicationRemoteDataSource, the type that case 3 requests.
      scope.get<RetrofitServiceInitializer>(RetrofitServiceInitializer::class, null, null).createRetrofitBuilder("https://" + ip +":"+ port,okHttpClient).build().create(SebApplianceWifiCommunicationRemoteDataSource::class.java)
    }
    14 -> {
      // The fragment factory is built without any lookups.
      KoinFragmentFactory()
    }
    15 -> {
      val koinModule = iotTuyaModule
      val applianceCapabilitiesLocalDataSource : ApplianceCapabilitiesLocalDataSource = scope.get(ApplianceCapabilitiesLocalDataSource::class, null, null)
      // The repository wraps the local data source it receives. Case 23 asks for the
      // ApplianceCapabilitiesRepository type, and the else branch constructs an
      // ApplianceCapabilitiesLocalDataSourceImpl from the context.
      ApplianceCapabilitiesRepositoryImpl(applianceCapabilitiesLocalDataSource)
    }
    16 -> {
      val koinModule = iotTuyaModule
      AuthenticateUserTuyaUseCaseImpl()
    }
    17 -> {
      val koinModule = iotTuyaModule
      GetTuyaActivatorTokenUseCaseImpl()
    }
    18 -> {
      val koinModule = iotTuyaModule
      val context : Context = scope.androidContext()
      // The Wi-Fi pairing use case is the only branch from 15 to 23 that takes the Android context
      // directly.
      PairOverWifiUseCaseImpl(context)
    }
    19 -> {
      val koinModule = iotTuyaModule
      ScanBleTuyaDeviceUseCaseImpl()
    }
    20 -> {
      val koinModule = iotTuyaModule
      val tuyaBleApplianceCommunicationService : TuyaBleApplianceCommunicationService = scope.get(TuyaBleApplianceCommunicationService::class, null, null)
      // The BLE pairing use case takes a communication service from the scope, and no branch in
      // this factory constructs that service.
      PairOverBleUseCaseImpl(tuyaBleApplianceCommunicationService)
    }
    21 -> {
      val koinModule = iotTuyaModule
      UnpairTuyaDeviceUseCaseImpl()
    }
    22 -> {
      val koinModule = iotTuyaModule
      val getWifiSsidsUseCase : GetWifiSsidsUseCase = scope.get(GetWifiSsidsUseCase::class, null, null)
      // The scan use case gets GetWifiSsidsUseCase through a required lookup, so a missing
      // definition for it makes this branch throw.
      ScanWifiListFromPhoneUseCaseImpl(getWifiSsidsUseCase)
    }
    23 -> {
      val koinModule = iotTuyaModule
      val getTuyaCredentialsUseCase : GetTuyaCredentialsUseCase = scope.get(GetTuyaCredentialsUseCase::class, null, null)
      val authenticateUserTuyaUseCase : AuthenticateUserTuyaUseCase = scope.get(AuthenticateUserTuyaUseCase::class, null, null)
      val applianceCapabilitiesRepository : ApplianceCapabilitiesRepository = scope.get(ApplianceCapabilitiesRepository::class, null, null)
      // All three collaborators are required lookups, so a missing credentials, authentication or
      // capabilities definition makes this branch throw before the manager is built.
      TuyaIotCommunicationManager(getTuyaCredentialsUseCase,authenticateUserTuyaUseCase,applianceCapabilitiesRepository)
    }
    else -> {
      // This branch runs for caseIndex 24 and for any other value not matched above, building the
      // local data source from the context.
      val koinModule = iotTuyaModule
      val context : Context = scope.androidContext()
      ApplianceCapabilitiesLocalDataSourceImpl(context)
    }
  }
}
