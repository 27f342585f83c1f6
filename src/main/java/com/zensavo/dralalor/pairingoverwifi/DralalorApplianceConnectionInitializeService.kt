package com.zensavo.dralalor.pairingoverwifi

import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexIotCommunicationRepository
import com.zensavo.modapplianceselection.api.data.remote.appliance.ApplianceRepository
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionInitializerContract
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionInitializerContract.ConnectionInitializationResult
import com.zensavo.modpairingiotcore.extension.getPairingScope
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DralalorApplianceConnectionInitializeService(
    private val applianceRepository: ApplianceRepository
): ApplianceConnectionInitializerContract, KoinComponent{

    /**
     * Injected lazily by Koin on first access; initialize() never reads it, so it is never
     * resolved there.
     */
    val branerexRepository: BranerexIotCommunicationRepository by inject()
    val appConfigurationApi: AppConfigurationApi by inject()

    override fun initialize(): Single<ConnectionInitializationResult> {
        // Both lookups need an open pairing scope and throw if it lacks these types; the flow
        // object is not used further.
        val appliance = getPairingScope().get<ApplianceInterface>()
        val globalFlow = getPairingScope().get<GlobalFlowInterface>()

        // Success depends only on the appliance lookup by MAC address succeeding; a failed lookup
        // propagates as the Single's error.
        return applianceRepository.getAppliance(appliance.macAddress).map {
            ConnectionInitializationResult.Success
        }
    }
}
