/*
 * View model for the placement help screen. It passes its button title string to the base
 * constructor and sets which controls are visible when it is built. It turns the base class's
 * `actionButton` callback into a one-shot `actionButtonClicked` event. PlaceProductHelpFragment
 * observes that event and navigates, so navigation stays with the fragment, which owns the
 * NavController.
 */
package com.zensavo.modpairingiotoverwifi.ui.placeproduct.help

import android.app.Application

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
import com.zensavo.modpairingiotcore.utils.SingleLiveEvent
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel

class PlaceProductHelpViewModel(
    application: Application, applianceInterface: ApplianceInterface, environmentInterface: EnvironmentInterface,
    pairingResourcesInterface: PairingResourcesInterface,
    eventCollectorInterface: PairingIotEventCollectorInterface,
    pairingApplianceInterface: PairingApplianceInterface,
    globalFlowInterface: GlobalFlowInterface,
    locationUtils: PairingIotLocationUtils,
    wifiDataSource: PairingIotWifiDataSource,
    ) : OverWifiFragmentViewModel(application, applianceInterface, environmentInterface, pairingResourcesInterface, eventCollectorInterface, pairingApplianceInterface, globalFlowInterface, locationUtils, wifiDataSource, R.string.pairingiot_placeproduct_help_button_title) {

    /**
     * Overrides the base's action-button touch event with `PlaceProductHelpUnderstood` for this
     * screen.
     */
    override val actionButtonTouchInside: PairingIotCustomEvent.ButtonTouchedInside.ActionButton =
        PairingIotCustomEvent.ButtonTouchedInside.ActionButton.PlaceProductHelpUnderstood
    override val pageKey: String
        get() = PageKeys.PLACE_PRODUCT_HELP.key

    /**
     * Only true is ever posted here. Observers get a signal rather than a meaningful flag.
     */
    val actionButtonClicked = SingleLiveEvent<Boolean>()

    /**
     * Sets the flags in the constructor, so they already hold when the fragment first binds. The
     * action button is shown, and the progression and close button are hidden.
     */
    init {
        isActionButtonVisible.set(true)
        isProgressionVisible.set(false)
        isCloseButtonVisible.set(false)
    }

    override fun actionButton() {
        // Posting to the live event is this override's only effect.
        actionButtonClicked.value = true
    }
}
