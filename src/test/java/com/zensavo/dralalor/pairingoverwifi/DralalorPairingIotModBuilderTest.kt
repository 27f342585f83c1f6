package com.zensavo.dralalor.pairingoverwifi

import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.ProductConnectionInitializerContract
import com.zensavo.modiotseb.pairing.appliancewificommunication.SebApplianceWifiCommunicationRemoteDataSource
import com.zensavo.modiotseb.pairing.appliancewificommunication.SebApplianceWifiCommunicationRepository
import com.zensavo.modiotseb.pairing.hotspot.SebHotspotCommunicationService
import com.zensavo.modiotseb.pairing.hotspot.SebHotspotProductConnectionService
import android.app.Application
import com.google.gson.Gson
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.PairingType
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modiot.api.IotManager
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSourceInitializerContract
import com.zensavo.modiotseb.di.iotSebModules
import okhttp3.OkHttpClient
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceClassification
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationSSID
import android.net.wifi.WifiManager
import android.os.Looper
import org.robolectric.shadows.ShadowScanResult
import com.zensavo.modiottuya.di.iotTuyaModule
import com.zensavo.modiottuya.pairing.ble.TuyaBleApplianceCommunicationService
import com.calverex.smart.android.ble.IThingBleOperator
import com.calverex.smart.android.ble.api.BleScanResponse
import com.calverex.smart.android.ble.api.ScanDeviceBean
import com.calverex.smart.android.ble.api.ScanType
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.zensavo.dralalor.appliances.usecase.GetApplianceIdFromPidUseCase
import com.zensavo.dralalor.di.DiModuleDefinition
import com.zensavo.dralalor.di.UseCaseFactory
import com.zensavo.dralalor.multiproduct.usecase.GetApplianceByApplianceIdUseCase
import com.zensavo.dralalor.pairingoverwifi.usecase.ScanNearbyAppliancesUseCase
import com.zensavo.modpairingiot.configuration.PairingIotModuleConfiguration
import kotlinx.coroutines.flow.first
import io.realm.RealmList
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.pairingoverwifi.usecase.GetPairingErrorStepByStepDataByErrorCodeUseCase
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.dralalor.user.usecase.SendFcmTokenIfNecessaryUseCase
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.mod.content.ui.alertstepbystep.AlertStepByStepData
import com.zensavo.mod_android_sav.view.sav.GSSavActivity
import com.zensavo.modapplianceselection.api.data.remote.appliance.ApplianceRepository
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.IotApplianceProductIdMatching
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionInitializerContract
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modcore.service.core.locale.GSLocaleServiceImpl
import com.zensavo.modpairingiotcore.extension.getPairingScope
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modiot.api.config.AuthenticationTokens
import com.zensavo.modpairingiot.di.pairingIotModules
import com.zensavo.modpairingiotcore.error.StepByStepPairingErrorDataInterface
import com.zensavo.modpairingiotcore.error.StepByStepPairingErrorUIInterface
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.help.HelpInterface
import com.zensavo.modpairingiotcore.help.HelpTypeContent
import com.zensavo.modpairingiotcore.ui.PairingIotActivity
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Iot
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile

@RunWith(RobolectricTestRunner::class)
class DralalorPairingIotModBuilderTest {

    /** As the app's remote data source: addProduct saves a known product, updateProduct creates one. */
    private class UserDataSource(val registered: List<Product>) : AspiUserDataSource {
        val saved = mutableListOf<Product>()
        val created = mutableListOf<Product>()
        var signedIn = true
        override fun isSessionValid() = Single.just(signedIn)
        override fun getUserProfile(): Single<Profile> = Single.never()
        override fun getUserProducts() = if (signedIn) Single.just(registered) else Single.error(IllegalStateException("signed out"))
        override fun getRegisteredProducts() = Single.just(registered)
        override fun getAllProducts(): Single<Product> = Single.never()
        override fun getRefreshedTokens() = Single.just(AuthenticationTokens("access", "openid", "account"))
        override fun logout() = Completable.fromAction { signedIn = false }
        override fun clearUserData() = Completable.complete()
        override fun addProduct(product: Product) = Completable.fromAction { saved += product }
        override fun removeProduct(productId: String) = Completable.complete()
        override fun renameProduct(robotName: String) = Completable.complete()
        override fun updateProductVersion(robotVersion: String) = Completable.complete()
        override fun updateProduct(product: Product) = Single.fromCallable { created += product; product }
    }

    @After
    fun tearDown() = stopKoin()

    private fun startWith(dataSource: UserDataSource, fcmSends: MutableList<Unit>) {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(module {
                single<GSEventCollector> {
                    object : GSEventCollector() {
                        override fun track(eventToTrack: GSEvent) {}
                        override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) {}
                    }
                }
                single<AspiUserDataSource> { dataSource }
                single<ContentApi> { Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContentApi::class.java)) { _, _, _ -> null } as ContentApi }
                single<ApplianceSelectionApi> { Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApplianceSelectionApi::class.java)) { _, _, _ -> null } as ApplianceSelectionApi }
                single<ApplianceRepository> {
                    object : ApplianceRepository {
                        override val allAppliances: Single<List<Appliance>> = Single.just(emptyList())
                        override fun getAppliance(applianceId: String): Single<Appliance> =
                            if (applianceId == "AA:BB") Single.just(Appliance().apply { id = "S40" }) else Single.error(NoSuchElementException(applianceId))
                        override val iotProductIds: Single<List<IotApplianceProductIdMatching>> = Single.just(emptyList())
                        override fun clearAppliances() = Completable.complete()
                        override fun getApplianceByIotProductId(iotApplianceProductId: String): Single<IotApplianceProductIdMatching> = Single.never()
                    }
                }
                single<SendFcmTokenIfNecessaryUseCase> {
                    object : SendFcmTokenIfNecessaryUseCase {
                        override fun invoke() = Completable.fromAction { fcmSends += Unit }
                    }
                }
                single<GetPairingErrorStepByStepDataByErrorCodeUseCase> {
                    object : GetPairingErrorStepByStepDataByErrorCodeUseCase {
                        override suspend fun getStepByStepData(errorCode: String, language: String) =
                            if (errorCode == "E12") AlertStepByStepData("Reset", "Hold the button", listOf(AlertStepByStepData.Step("Press 5 s"))) else null
                    }
                }
            })
        }
        // As the Application does: the configuration is built, then registered beside the pairing modules.
        val configuration = DralalorPairingIotModBuilder().invoke()
        loadKoinModules(pairingIotModules + module { single { configuration } })
    }

    @Test
    fun thePairingUserServiceCreatesTheProductOfANewApplianceAndSendsTheFcmToken() {
        val dataSource = UserDataSource(emptyList())
        val fcmSends = mutableListOf<Unit>()
        startWith(dataSource, fcmSends)
        val koin = GlobalContext.get()
        assertNotNull(koin.get<PairingIotEventCollectorInterface>())

        val userService = koin.get<UserServiceInterface>()
        assertEquals("openid", userService.fetchUserTokens().blockingGet().openIdToken)
        userService.bindIotAccount("appliance-key", "iot-42", "Robbie", UserServiceInterface.IotSource.BRANEREX).blockingAwait()

        val product = dataSource.created.single()
        assertEquals("appliance-key", product.appliance)
        assertEquals("Robbie", product.name)
        assertEquals(Iot("iot-42", Iot.Source.BRANEREX), product.iot)
        assertEquals(1, fcmSends.size)
    }

    @Test
    fun authenticatingForAThingTypeKeepsTheUserSignedInAndFindsTheirProduct() {
        val dataSource = UserDataSource(listOf(Product().apply { iot = Iot("iot-42", Iot.Source.SEB) }))
        startWith(dataSource, mutableListOf())

        val userService = GlobalContext.get().get<UserServiceInterface>()
        assertTrue(userService.authenticate("iot-42").blockingGet())
        assertFalse(userService.authenticate("iot-7").blockingGet())
        assertTrue(dataSource.signedIn)
    }

    @Test
    fun aKnownApplianceIsRenamedAndAPairingErrorGetsItsStepByStepHelp() {
        val known = Product().apply { iot = Iot("iot-42", Iot.Source.TUYA); name = "Old" }
        val dataSource = UserDataSource(listOf(known))
        val fcmSends = mutableListOf<Unit>()
        startWith(dataSource, fcmSends)
        val koin = GlobalContext.get()

        koin.get<UserServiceInterface>().bindIotAccount("appliance-key", "iot-42", "New", UserServiceInterface.IotSource.TUYA).blockingAwait()
        assertEquals("New", dataSource.saved.single().name)
        assertEquals(emptyList<Product>(), dataSource.created)
        assertEquals(0, fcmSends.size)

        val errorData = koin.get<StepByStepPairingErrorDataInterface>()
        val help = runBlocking { errorData.loadPairingError("E12", "AA:BB") }
        assertEquals("Reset", help?.title)
        assertEquals("Press 5 s", help?.steps?.single()?.description)
        assertNull(runBlocking { errorData.loadPairingError("E99", "AA:BB") })
        // The error pages show that help through the app's step-by-step alert.
        assertTrue(koin.get<StepByStepPairingErrorUIInterface>() is DralalorStepByStepPairingErrorUIInterface)
    }

    @Test
    fun theApplianceConnectionStepStartsOnlyForAnApplianceTheCatalogueKnows() {
        startWith(UserDataSource(emptyList()), mutableListOf())
        val koin = GlobalContext.get()
        val initializer = koin.get<ApplianceConnectionInitializerContract>()
        val appliance = koin.getPairingScope().get<ApplianceInterface>()

        appliance.macAddress = "CC:DD"
        initializer.initialize().test().assertError(NoSuchElementException::class.java)

        // The product connection step gets the service of the catalogued appliance's technology (SEB by default).
        loadKoinModules(module {
            single { SebHotspotCommunicationService(SebApplianceWifiCommunicationRepository(Proxy.newProxyInstance(javaClass.classLoader,
                arrayOf(SebApplianceWifiCommunicationRemoteDataSource::class.java)) { _, _, _ -> null } as SebApplianceWifiCommunicationRemoteDataSource, null), null) }
        })
        appliance.macAddress = "AA:BB"
        assertTrue(koin.get<ProductConnectionInitializerContract>().initialize().blockingGet() is SebHotspotProductConnectionService)

        // Its Wi-Fi communication data source is the repository that the SEB module builds on the hotspot's HTTPS client.
        loadKoinModules(iotSebModules + module { single { OkHttpClient() } })
        assertTrue(koin.get<ApplianceWifiCommunicationDataSourceInitializerContract>().getInitializationResult().blockingGet() is SebApplianceWifiCommunicationRepository)

        // Over the hotspot, the appliance connection step runs the SEB appliance connection.
        koin.getPairingScope().get<GlobalFlowInterface>().pairingType = PairingType.Wifi(Ssid.Known("Robot-AP"), "robot-pwd")
        loadKoinModules(module { single { Gson() }; single { IotRxManager(IotManager()) } })
        assertEquals("SebApplianceConnectionService", initializer.initialize().blockingGet().javaClass.simpleName)
    }

    @Test
    fun theHelpOfAnAfterSalesConnectionErrorOpensTheAfterSalesScreen() {
        startWith(UserDataSource(emptyList()), mutableListOf())
        // As at the app's start, the locale service exists before a screen asks for it.
        loadKoinModules(module { single<GSLocaleService> { GSLocaleServiceImpl(androidContext()) } })
        GlobalContext.get().get<GSLocaleService>()
        val activity = Robolectric.buildActivity(PairingIotActivity::class.java).get()

        GlobalContext.get().get<HelpInterface>().showHelp(activity, HelpTypeContent.APPLIANCE_CONNECTION_ERROR_AFTER_SALES, "S40")

        assertEquals(GSSavActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** The welcome's auto-detection: the selection's nearby search scans through the Tuya BLE service, as the app defines it. */
    @Test
    fun theNearbySearchListsTheAppliancesThatTheBluetoothScanFinds() {
        startWith(UserDataSource(emptyList()), mutableListOf())
        loadKoinModules(module {
            single { DiModuleDefinition(9)(this, it) as TuyaBleApplianceCommunicationService }
            factory { UseCaseFactory(21)(this, it) as ScanNearbyAppliancesUseCase }
            single<GetApplianceIdFromPidUseCase> { object : GetApplianceIdFromPidUseCase { override suspend fun invoke(pid: String) = "APP_$pid" } }
            single<GetApplianceByApplianceIdUseCase> {
                object : GetApplianceByApplianceIdUseCase {
                    override suspend fun getApplianceByApplianceId(applianceSelectionId: String) =
                        Appliance().apply { id = applianceSelectionId; name = "S220"; thingType = "RVC" }
                }
            }
        })
        // A scan that finds a robot (this host has no radio)
        val field = ThingHomeSdk::class.java.getDeclaredField("BLE_OPERATOR").apply { isAccessible = true }
        val sdkOperator = field.get(null)
        field.set(null, object : IThingBleOperator {
            override fun startLeScan(timeoutMillis: Int, scanType: ScanType, response: BleScanResponse) = response.onResult(ScanDeviceBean().apply { productId = "S220" })
            override fun stopLeScan() {}
        })
        try {
            val nearby = runBlocking { GlobalContext.get().get<PairingIotModuleConfiguration>().applianceSelectionInPairingInterface!!.getNearbyAppliances().first() }
            assertEquals(listOf("APP_S220"), (nearby as List<*>).map { (it as ApplianceInterface).macAddress })
        } finally {
            field.set(null, sdkOperator)
        }
    }

    @Test
    fun aTuyaBlePairingAsksTheApplianceForItsNetworksThenFallsBackToThePhoneScan() {
        startWith(UserDataSource(emptyList()), mutableListOf())
        val koin = GlobalContext.get()
        // The phone's scan is the pairing scope's own (the Tuya module's ScanWifiListFromPhoneUseCase reads it)
        val application = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(application.getSystemService(WifiManager::class.java))
            .setScanResults(listOf(ShadowScanResult.newInstance("Home", "00:11:22:33:44:55", "[WPA2-PSK]", -40, 2437)))
        loadKoinModules(iotTuyaModule + module { single { TuyaBleApplianceCommunicationService(pairingApplianceInterface = get()) } })
        val globalFlow = koin.getPairingScope().get<GlobalFlowInterface>().apply { pairingType = PairingType.BLE; isAutoPairing = true }
        val tuya = Appliance().apply { id = "X-PLORER"; classifications = RealmList(ApplianceClassification().apply { id = "IOT_TUYA" }) }
        val scheduler = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        try {
            val dataSource = (koin.get<ApplianceWifiCommunicationDataSourceInitializerContract>() as DralalorApplianceWifiCommunicationDataSourceInitializeService)
                .dataSourceFor(tuya, globalFlow)
            val ssids = dataSource.getSsids().test()
            // no appliance was found over BLE (no radio here): asked twice more, 10 s apart, then the phone scans
            ssids.assertNoValues()
            scheduler.advanceTimeBy(20, TimeUnit.SECONDS)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("Home"), (ssids.values().single() as List<*>).map { (it as CommunicationSSID).ssid })
        } finally {
            RxJavaPlugins.reset()
        }
    }
}
