/*
 * Supplies appliance Wi-Fi communication data for the Tuya hotspot pairing path. Appliance
 * information is an immediate Single holding a null MAC address and firmware version. The SSID
 * list comes entirely from the injected use case, and the class holds no mutable state.
 */
package com.zensavo.modiottuya.pairing.hotspot

import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationApplianceInformation
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationSSID
import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource
import com.zensavo.modiottuya.pairing.usecase.ScanWifiListFromPhoneUseCase
import io.reactivex.Single

internal class TuyaApplianceWifiCommunicationRepository(
    private val scanWifiListFromPhone: ScanWifiListFromPhoneUseCase
) : ApplianceWifiCommunicationDataSource {

    // No appliance information is known at this stage, so both values stay empty.
    override fun getApplianceInformation(): Single<CommunicationApplianceInformation> =
        Single.just(
            CommunicationApplianceInformation(
                macAddress = null,
                wifiFirmwareVersion = null
            )
        )

    /**
     * Delegates to the use case's invoke operator, so scheduling, errors and list contents are
     * whatever that Single produces.
     */
    override fun getSsids(): Single<List<CommunicationSSID>> = scanWifiListFromPhone()
}
