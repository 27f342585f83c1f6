/*
 * Backs the congratulations page of the over-Wi-Fi pairing flow and passes its dependencies and
 * the congratulation button title on to OverWifiFragmentViewModel. When it is constructed, it
 * reports the errors gathered before this successful pairing as one tracked event, then empties
 * the error list. It also supplies the page key and the event tracked when the action button is
 * touched.
 */
package com.zensavo.modpairingiotoverwifi.ui.congratulations

import android.app.Application
import com.zensavo.aspitefal.R
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotCustomEvent
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.location.PairingIotLocationUtils
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import com.zensavo.modpairingiotoverwifi.usecase.BuildFirebasePairingErrorEventUseCase

class CongratulationsViewModel(application: Application,
                               applianceInterface:ApplianceInterface,
                               environmentInterface:EnvironmentInterface,
                               pairingResourcesInterface:PairingResourcesInterface,
                               pairingErrorHandler: PairingErrorHandler,
                               eventCollectorInterface: PairingIotEventCollectorInterface,
                               pairingApplianceInterface: PairingApplianceInterface,
                               globalFlowInterface: GlobalFlowInterface,
                               private val buildFirebasePairingErrorEvent: BuildFirebasePairingErrorEventUseCase,
                               locationUtils: PairingIotLocationUtils,
                               wifiDataSource : PairingIotWifiDataSource
                    ):OverWifiFragmentViewModel(
    application,
    applianceInterface,
    environmentInterface,
    pairingResourcesInterface,
    eventCollectorInterface,
    pairingApplianceInterface,
    globalFlowInterface,
    locationUtils,
    wifiDataSource,
    R.string.pairingiot_congratulation_button_title){

    /**
     * Runs once per instance, when Koin constructs the view model.
     */
    init{

        //Send pairing error when a pairing is successful after errors
        pairingErrorHandler.latestError()?.let { latestError ->
            val errorGSFirebaseEvent =
                buildFirebasePairingErrorEvent.buildEvent(
                true,
                pairingErrorHandler.errors,
                latestError,
                pairingErrorHandler.cause,
                sessionId.orEmpty(),
                applianceInformation?.wifiFirmwareVersion
            )
            eventCollector.track(errorGSFirebaseEvent)
        }
        // This sits outside the let, so stored errors are dropped whether or not an event was
        // sent, and it runs only after buildEvent has been given the list.
        pairingErrorHandler.errors.clear()

    }

    /**
     * The event recorded when the action button is touched on this page.
     */
    override val actionButtonTouchInside = PairingIotCustomEvent.ButtonTouchedInside.ActionButton.Congratulations

    /**
     * Evaluated on each read from the PageKeys entry for this page.
     */
    override val pageKey get() = PageKeys.CONGRATULATIONS.key

}
