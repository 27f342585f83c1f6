/*
 * Looks up the appliance being paired by the MAC address held in the pairing Koin scope and maps
 * it through a SwitchFunction wrapping a PairingCallbackDispatcher bound to this service.
 */
package com.zensavo.dralalor.pairingoverwifi.service

import app.notification.center.SwitchFunction
import app.pairing.PairingCallbackDispatcher

import com.zensavo.modapplianceselection.api.data.remote.appliance.ApplianceRepository
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.WifiListSelectionInitializerContract
import com.zensavo.modpairingiotcore.extension.getPairingScope

import org.koin.core.component.KoinComponent

class DralalorWifiListSelectionInitializerService(
    val applianceRepository: ApplianceRepository
) : KoinComponent, WifiListSelectionInitializerContract {

    /**
     * The MAC is read eagerly when initialize is called, so a missing ApplianceInterface throws to
     * the caller rather than through the Single.
     */
    override fun initialize() =
        applianceRepository.getAppliance(getPairingScope().get<ApplianceInterface>().macAddress)
            .map(SwitchFunction(11, PairingCallbackDispatcher(this, 17)))

}
