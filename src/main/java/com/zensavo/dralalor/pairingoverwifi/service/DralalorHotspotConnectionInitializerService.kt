package com.zensavo.dralalor.pairingoverwifi.service

import app.notification.center.SwitchFunction
import app.pairing.PairingCallbackDispatcher

import com.zensavo.modapplianceselection.api.data.remote.appliance.ApplianceRepository
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.ProductConnectionInitializerContract
import com.zensavo.modpairingiotcore.extension.getPairingScope

import org.koin.core.component.KoinComponent

/**
 * Initialize the pairing step for the Dralalor.
 */
class DralalorHotspotConnectionInitializerService(
    val applianceRepository: ApplianceRepository
) : KoinComponent, ProductConnectionInitializerContract {

    /**
     * The appliance is looked up by the MAC address of the ApplianceInterface in the pairing
     * scope, so that scope must already hold it.
     */
    override fun initialize() =
        applianceRepository.getAppliance2(getPairingScope().get<ApplianceInterface>().macAddress)
            .map(SwitchFunction(10, PairingCallbackDispatcher(this, 16)))

}
