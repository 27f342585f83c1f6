package com.zensavo.modpairingiotoverwifi.ui.appliancenaming

import android.app.Application
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotCustomEvent
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.location.PairingIotLocationUtils
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel

class ApplianceNamingViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingResourcesInterface: PairingResourcesInterface,
    eventCollectorInterface: PairingIotEventCollectorInterface,
    val pairingApplianceInterface: PairingApplianceInterface,
    globalFlowInterface: GlobalFlowInterface,
    locationUtils: PairingIotLocationUtils,
    wifiDataSource: PairingIotWifiDataSource
) : OverWifiFragmentViewModel(
    application,
    applianceInterface,
    environmentInterface,
    pairingResourcesInterface,
    eventCollectorInterface,
    pairingApplianceInterface,
    globalFlowInterface,
    locationUtils,
    wifiDataSource
) {

    /**
     * Lazy, so the stored nickname is read only on first access rather than at construction.
     */
    private val editEventFlow = lazy {
        ApplianceNamingStateFactory.edit(pairingApplianceInterface.applianceNickname)
    }

    /**
     * Lazy like the edit flow; getApplianceName reads the state it holds, so both start from the
     * same stored nickname.
     */
    private val namingStateFlow = lazy {
        ApplianceNamingStateFactory.naming(pairingApplianceInterface.applianceNickname)
    }

    init {
        isProgressionVisible.i(false)
    }

    override fun getPageKey(): String = PageKeys.APPLIANCE_NAMING.key

    /**
     * The renamed event carries the nickname held before this screen's choice is stored, or the
     * device id when none was set yet.
     */
    override fun actionButton() {
        collectEvent(
            PairingIotCustomEvent.ApplianceRenamed
                (pairingApplianceInterface.applianceNickname ?: applianceInterface.getDeviceId())
        )

        // Stored before super.actionButton() so the next step already sees the chosen name.
        pairingApplianceInterface.applianceNickname = getApplianceName()
        super.actionButton()
    }

    // An empty name entered by the user falls back to the appliance's id
    private fun getApplianceName(): String {
        // The cast assumes this flow only ever holds an ApplianceNamingState; any other value
        // throws here.
        return (namingStateFlow.value.value as ApplianceNamingContract.ApplianceNamingState).name
            .ifEmpty { applianceInterface.getDeviceId() }
    }
}
