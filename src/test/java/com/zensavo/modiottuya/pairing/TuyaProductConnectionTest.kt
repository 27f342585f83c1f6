package com.zensavo.modiottuya.pairing

import com.zensavo.dralalor.idleUntil
import android.os.Bundle
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationApplianceInformation
import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSourceInitializerContract
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.memory.InternetConnectionStateMemory
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modiottuya.authentication.AuthenticateUserTuyaUseCase
import com.zensavo.modiottuya.authentication.GetTuyaCredentialsUseCase
import com.zensavo.modiottuya.authentication.HomeId
import com.zensavo.modiottuya.pairing.ble.TuyaBleApplianceCommunicationService
import com.zensavo.modiottuya.pairing.model.TuyaIotErrorCode
import com.zensavo.modiottuya.pairing.usecase.GetTuyaActivatorTokenUseCase
import com.zensavo.modpairingiotcore.appliance.ApplianceService
import com.jakewharton.rxrelay2.PublishRelay
import com.zensavo.modcore.iot.pairing.global.PairingType
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionContract
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionProgress
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import com.zensavo.modiottuya.pairing.model.TuyaApplianceConnectionProgressDictionary
import com.zensavo.modiottuya.pairing.usecase.PairOverBleUseCase
import com.zensavo.modiottuya.pairing.usecase.PairOverWifiUseCaseImpl
import com.zensavo.modiottuya.authentication.AuthenticateUserTuyaUseCaseImpl
import com.zensavo.modiottuya.pairing.usecase.GetTuyaActivatorTokenUseCaseImpl
import androidx.test.core.app.ApplicationProvider
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleCreate
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.zensavo.modiottuya.communication.LogoutCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class TuyaProductConnectionTest {

    private val pairingAppliance = object : PairingApplianceInterface {
        override var sessionId: String? = null
        override var applianceInformation: CommunicationApplianceInformation? = null
        override var wifiPassword: String? = null
        override var ssidName: String? = null
        override var ssids: List<String>? = null
        override var applianceNickname: String? = null
        override var specificData: Bundle? = Bundle()
    }
    private val errors = PairingErrorHandler()
    private val credentialsAskedFor = mutableListOf<GetTuyaCredentialsUseCase.StrategyIfNotExisting>()
    private var homeIds: Single<HomeId> = Single.just(42L)

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("not in this step") } as T

    private fun service() = TuyaProductConnectionService(
        unused<GlobalFlowInterface>(),
        unused<PairingIotWifiDataSource>(),
        TuyaBleApplianceCommunicationService(pairingAppliance),
        InternetConnectionStateMemory(),
        ApplianceService().apply { macAddress = "AA:BB" },
        pairingAppliance,
        unused<ApplianceWifiCommunicationDataSourceInitializerContract>(),
        object : GetTuyaCredentialsUseCase {
            override fun getCredentials(strategy: GetTuyaCredentialsUseCase.StrategyIfNotExisting) =
                Single.just("user-1" to "secret").also { credentialsAskedFor += strategy }
        },
        object : AuthenticateUserTuyaUseCase {
            override fun invoke(userUuid: String, userPassword: String) = homeIds
        },
        object : GetTuyaActivatorTokenUseCase {
            override fun getActivatorToken(homeId: Long) = Single.create<String> { it.onSuccess("token-$homeId") } as SingleCreate<String>
        },
        errors
    )

    /** The Tuya user that a pairing signs in leaves, as the app's logout does: the SDK's session is the process's. */
    @After
    fun signOut() = Completable.create { ThingHomeSdk.getUserInstance().logout(LogoutCallback(it)) }.blockingAwait()

    /** The appliance's Tuya account signs in; its home's activator token is kept for the appliance connection; a user without a home is told so. */
    @Test
    fun theActivatorTokenOfTheUsersHomeIsKeptForTheApplianceConnection() {
        service().connect().blockingAwait()

        assertEquals(listOf(GetTuyaCredentialsUseCase.StrategyIfNotExisting.Create("AA:BB")), credentialsAskedFor)
        assertEquals(42L, pairingAppliance.specificData!!.getLong("KEY_TUYA_HOME_ID"))
        assertEquals("token-42", pairingAppliance.specificData!!.getString("KEY_TUYA_ACTIVATOR_TOKEN"))

        homeIds = Single.error(AuthenticateUserTuyaUseCase.TuyaHomeIdNotFoundException("no home"))
        service().connect().test().assertError(AuthenticateUserTuyaUseCase.TuyaHomeIdNotFoundException::class.java)
        assertEquals(TuyaIotErrorCode.Authentication.EmptyHomeIds, errors.latestError())
    }

    /**
     * With the kept token of the user's home, the phone joins the appliance's hotspot, the SDK's activator pairs the robot that
     * waits nearby (the stand-in's data: an S220) over the home network, the hotspot network is let go 2 s later, the robot
     * is bound to the user's account, and pairing ends done: its steps' progress makes the 100 at which the page moves on.
     */
    @Test
    fun theApplianceConnectionPairsOverWifiAndBindsTheDeviceToTheUser() {
        val homeId = AuthenticateUserTuyaUseCaseImpl()("user-1", "secret").blockingGet()
        pairingAppliance.specificData!!.putString("KEY_TUYA_ACTIVATOR_TOKEN", GetTuyaActivatorTokenUseCaseImpl().getActivatorToken(homeId).blockingGet())
        pairingAppliance.applianceNickname = "Robbie"
        val flow = object : GlobalFlowInterface by unused<GlobalFlowInterface>() {
            override var pairingType: PairingType = PairingType.Wifi(Ssid.Known("Robot-AP"), "")
        }
        val joined = CopyOnWriteArrayList<String>()
        val wifi = object : PairingIotWifiDataSource by unused<PairingIotWifiDataSource>() {
            override fun connectToSsid(ssid: Ssid) = Completable.fromAction { joined += (ssid as Ssid.Known).name }
            override fun connectToNetwork(name: String) = Completable.fromAction { joined += name }
            override fun reconnect() = Completable.complete()
        }
        val bound = CopyOnWriteArrayList<String>()
        val service = TuyaApplianceConnectionService(
            flow, wifi, InternetConnectionStateMemory(), ApplianceService().apply { macAddress = "AA:BB" }, pairingAppliance,
            object : UserServiceInterface by unused<UserServiceInterface>() {
                override fun bindIotAccount(applianceKey: String, applianceSpecificId: String?, extraInfo: String?, applianceIotSource: UserServiceInterface.IotSource) =
                    Completable.fromAction { bound += listOf(applianceKey, applianceSpecificId!!, extraInfo!!, applianceIotSource.name) }
            },
            unused<PairOverBleUseCase>(),
            PairOverWifiUseCaseImpl(ApplicationProvider.getApplicationContext()),
            errors
        )
        val messages = mutableListOf<String>()
        service.attachViewModel(object : ApplianceConnectionContract.ViewModel { override fun showMessage(message: String) { messages += message } })
        val progress = CopyOnWriteArrayList<ApplianceConnectionProgress>()
        val relay = PublishRelay.create<ApplianceConnectionProgress>().also { r -> r.subscribe { progress += it } }

        service.connect("Home", "secret", relay)
        idleUntil(timeoutMillis = 20_000) { progress.sumOf { it.progress } >= 100 && joined.size >= 2 && bound.size >= 4 }

        assertEquals(listOf("AA:BB", "tuya-s220-2", "Robbie", "TUYA"), bound)
        assertEquals(listOf("Robot-AP", "Robot-AP"), joined)
        assertEquals(TuyaApplianceConnectionProgressDictionary.PairingWifi.Connecting.StartPairing.toString(), progress.first().id)
        assertTrue(TuyaApplianceConnectionProgressDictionary.Linking.PairingDone.toString() in progress.map { it.id })
        assertEquals(100, progress.sumOf { it.progress })
        assertEquals(emptyList<String>(), messages)
    }
}
