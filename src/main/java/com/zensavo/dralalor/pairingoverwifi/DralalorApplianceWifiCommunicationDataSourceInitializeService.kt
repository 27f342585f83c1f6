package com.zensavo.dralalor.pairingoverwifi

import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexApplianceWifiCommunicationRepository
import com.zensavo.modapplianceselection.api.data.remote.appliance.ApplianceRepository
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSourceInitializerContract
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modiotseb.pairing.appliancewificommunication.SebApplianceWifiCommunicationRepository
import com.zensavo.modpairingiotcore.extension.getPairingScope
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DralalorApplianceWifiCommunicationDataSourceInitializeService(
    private val applianceRepository: ApplianceRepository
): ApplianceWifiCommunicationDataSourceInitializerContract, KoinComponent {

    /**
     * Resolved through Koin on first use only, so a missing binding fails at access rather than at
     * construction.
     */
    private val sebRepository : SebApplianceWifiCommunicationRepository by lazy {
        get()
    }

    private val branerexRepository: BranerexApplianceWifiCommunicationRepository by lazy {
        get()
    }

    override fun getInitializationResult(): Single<ConnectionInitializationEventResult> {
        val appliance = getPairingScope().get<ApplianceInterface>()
        // The result is discarded; the call only makes resolution fail early when the pairing
        // scope lacks this binding.
        getPairingScope().get<GlobalFlowInterface>()

        // Any appliance returned for the MAC address maps to Success; lookup errors reach the
        // subscriber unchanged.
        return applianceRepository.getAppliance(appliance.macAddress).map {
            ConnectionInitializationEventResult.Success
        }
    }

}
