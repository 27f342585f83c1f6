/*
 * Chooses the Wi-Fi communication data source for the appliance being paired.
 * getInitializationResult reads the appliance and the global flow from the pairing scope and looks
 * the appliance up in the catalogue by MAC address. It passes the result to dataSourceFor, which
 * picks by robot technology and, for Tuya only, also by pairing type. The pairing scope must hold
 * the appliance and flow before the call, and the Tuya dependencies before the lookup completes.
 */
package com.zensavo.dralalor.pairingoverwifi

import com.zensavo.dralalor.extension.toRobotTechnology
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexApplianceWifiCommunicationRepository
import com.zensavo.modapplianceselection.api.data.remote.appliance.ApplianceRepository
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource
import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSourceInitializerContract
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.PairingType
import com.zensavo.modiotseb.pairing.appliancewificommunication.SebApplianceWifiCommunicationRepository
import com.zensavo.modiottuya.pairing.ble.TuyaApplianceBleCommunicationRepository
import com.zensavo.modiottuya.pairing.ble.TuyaBleApplianceCommunicationService
import com.zensavo.modiottuya.pairing.hotspot.TuyaApplianceWifiCommunicationRepository
import com.zensavo.modiottuya.pairing.usecase.ScanWifiListFromPhoneUseCase
import com.zensavo.modpairingiotcore.extension.getPairingScope
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DralalorApplianceWifiCommunicationDataSourceInitializeService(
    private val applianceRepository: ApplianceRepository
): ApplianceWifiCommunicationDataSourceInitializerContract, KoinComponent {

    /**
     * Resolved through Koin on first access; later accesses return that same instance.
     */
    val sebRepository : SebApplianceWifiCommunicationRepository by lazy {
        get()
    }

    /**
     * Resolved the same way as sebRepository, and only when first read.
     */
    val branerexRepository: BranerexApplianceWifiCommunicationRepository by lazy {
        get()
    }

    override fun getInitializationResult(): Single<ApplianceWifiCommunicationDataSource> {
        // Read when the method is called, so a missing scope entry throws directly rather than
        // failing the returned Single.
        val appliance = getPairingScope().get<ApplianceInterface>()
        val globalFlow = getPairingScope().get<GlobalFlowInterface>()

        // The data source is chosen by the appliance's robot technology; lookup errors reach the
        // subscriber unchanged.
        return applianceRepository.getAppliance(appliance.macAddress).map { catalogueAppliance ->
            dataSourceFor(catalogueAppliance, globalFlow)
        }
    }

    /**
     * The Wi-Fi communication data source of the catalogued appliance's technology (the step
     * `ActionLambda` case 15 hands on to).
     */
    internal fun dataSourceFor(catalogueAppliance: Appliance, globalFlow: GlobalFlowInterface): ApplianceWifiCommunicationDataSource =
            // Seb and Branerex reuse their lazily created repositories, while the Tuya one is
            // built fresh on each call, depending on the pairing type.
            when (catalogueAppliance.toRobotTechnology()) {
                // Seb and Branerex ignore the pairing type, so even an unset type does not fail
                // for them.
                RobotTechnology.SEB -> sebRepository
                RobotTechnology.BRANEREX -> branerexRepository
                // Wifi pairing needs only the phone's Wi-Fi scan use case, while BLE also needs
                // the Tuya BLE communication service and the global flow.
                RobotTechnology.TUYA -> when (globalFlow.pairingType) {
                    is PairingType.Wifi -> TuyaApplianceWifiCommunicationRepository(
                        getPairingScope().get<ScanWifiListFromPhoneUseCase>()
                    )
                    PairingType.BLE -> TuyaApplianceBleCommunicationRepository(
                        getPairingScope().get<TuyaBleApplianceCommunicationService>(),
                        getPairingScope().get<ScanWifiListFromPhoneUseCase>(),
                        getPairingScope().get<GlobalFlowInterface>()
                    )
                    // Standalone and an unset type both throw IllegalStateException, which fails
                    // the Single when reached through getInitializationResult's map.
                    PairingType.Standalone -> throw IllegalStateException("Tuya does not support standalone pairing")
                    else -> throw IllegalStateException("Pairing type has not been set, did you forget to set it? did you implement ApplianceSelectionInPairingInterface ?")
                }
            }

}
