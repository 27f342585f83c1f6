/*
 * Supplies the prerequisite screen's state to the shared over-Wi-Fi base: its page key, the button
 * events it reports, whether the help link shows and the lines to list. Everything is settled once
 * at construction, so none of it changes afterwards. The fragment observes helpLinkVisible and
 * draws items only when it was handed no lines of its own.
 */
package com.zensavo.modpairingiotoverwifi.ui.prerequisite

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zensavo.aspitefal.R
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

/**
 * View model for the prerequisite screen
 * @property helpLinkVisible : true if instructions exist for the place product help key, false otherwise
 * @property items : list of items coming from the GlobalFlowInterface
 */
class PrerequisiteViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingResourcesInterface: PairingResourcesInterface,
    eventCollectorInterface: PairingIotEventCollectorInterface,
    pairingApplianceInterface: PairingApplianceInterface,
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
    override val pageKey: String get() {
        return PageKeys.PREREQUISITES.key
    }

    /**
     * Starts false so the link stays hidden unless init finds instructions.
     */
    val helpLinkVisible = MutableLiveData<Boolean>(false)

    /**
     * A one-time filtered copy. From a flow list of "Plug in", 3 and "Wait", only the two texts
     * remain. Later changes to the flow's list are not seen.
     */
    val items: List<CharSequence> = globalFlowInterface.prerequisites.filterIsInstance<CharSequence>()

    /**
     * Held once so each read of actionButtonTouchInside returns the same event object.
     */
    private val actionButtonTouchEvent =
        PairingIotCustomEvent.ButtonTouchedInside.ActionButton.Prerequisite

    override val actionButtonTouchInside: PairingIotCustomEvent.ButtonTouchedInside.ActionButton get() {
        return actionButtonTouchEvent
    }

    override val helpLinkButtonTouchInside: PairingIotCustomEvent.ButtonTouchedInside.HelpLink
        get() = PairingIotCustomEvent.ButtonTouchedInside.HelpLink.Prerequisite

    init {
        isProgressionVisible.set(false)
        actionButtonTextResourceId.setValue(R.string.pairingiot_introduction_button_title)

        // Only a non-null lookup shows the link; the instructions themselves are not used here.
        getStringInstructionsFromKey(PageKeys.PLACE_PRODUCT_HELP.key)?.let {
            helpLinkVisible.setValue(true)
        }
    }
}
