package com.zensavo.modiottuya.pairing.ble

import android.os.Bundle
import com.calverex.smart.sdk.bean.DeviceBean
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationApplianceInformation
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import io.reactivex.Single
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TuyaBlePairingTest {

    private val service = TuyaBleApplianceCommunicationService(object : PairingApplianceInterface {
        override var sessionId: String? = null
        override var applianceInformation: CommunicationApplianceInformation? = null
        override var wifiPassword: String? = null
        override var ssidName: String? = null
        override var ssids: List<String>? = null
        override var applianceNickname: String? = null
        override var specificData: Bundle? = null
    })

    private fun pairingFailing(code: Int) =
        Single.create<DeviceBean> { PairToProductPairingListener(it, service).onFailure(code, "failed", null) }.test()

    @Test
    fun activatorErrorsTellTheUserWhatWentWrong() {
        pairingFailing(2).assertError(TuyaBleApplianceCommunicationService.TuyaHomeWifiNotFoundException::class.java)
        pairingFailing(3).assertError(TuyaBleApplianceCommunicationService.TuyaWifiWrongPasswordException::class.java)
        pairingFailing(4).assertError(TuyaBleApplianceCommunicationService.TuyaConnectToHomeWifiFailedException::class.java)
        pairingFailing(9).assertError { it is TuyaBleApplianceCommunicationService.TuyaGenericErrorException && it.errorCode == 9 }
    }
}
