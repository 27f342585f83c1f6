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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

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
     * Lazy, so the stored nickname is read only on first access rather than at construction. The
     * name starts as the stored nickname, or the appliance's name when none (or an empty one) is
     * set; the picture is the appliance's model image.
     */
    private val mutableState by lazy {
        MutableStateFlow(
            ApplianceNamingContract.ApplianceNamingState(
                pairingApplianceInterface.applianceNickname.orEmpty().ifEmpty { applianceInterface.deviceId },
                applianceInterface.model
            )
        )
    }

    /**
     * The state the naming screen shows; getApplianceName reads the name it holds.
     */
    val namingStateFlow: StateFlow<ApplianceNamingContract.ApplianceNamingState> by lazy { mutableState.asStateFlow() }

    init {
        isProgressionVisible.set(false)
    }

    /**
     * The name typed on the screen.
     */
    fun updateName(name: String) {
        mutableState.value = mutableState.value.copy(name = name)
    }

    override val pageKey: String get() = PageKeys.APPLIANCE_NAMING.key

    /**
     * The renamed event carries the nickname held before this screen's choice is stored, or the
     * device id when none was set yet.
     */
    override fun actionButton() {
        collectEvent(
            PairingIotCustomEvent.ApplianceRenamed
                (pairingApplianceInterface.applianceNickname ?: applianceInterface.deviceId)
        )

        // Stored before super.actionButton() so the next step already sees the chosen name.
        pairingApplianceInterface.applianceNickname = getApplianceName()
        super.actionButton()
    }

    // An empty name entered by the user falls back to the appliance's name
    private fun getApplianceName(): String {
        return namingStateFlow.value.name.ifEmpty { applianceInterface.deviceId }
    }
}
