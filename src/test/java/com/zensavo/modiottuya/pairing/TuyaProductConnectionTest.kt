package com.zensavo.modiottuya.pairing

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
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleCreate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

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
}
