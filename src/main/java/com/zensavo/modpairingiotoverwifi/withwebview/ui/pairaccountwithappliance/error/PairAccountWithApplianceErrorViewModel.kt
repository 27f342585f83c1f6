/*
 * Backs the pairing error page and reports the error it shows. On construction it reads the latest
 * error from the shared PairingErrorHandler and, if there is one, tracks an event with the error
 * details, the appliance MAC address and the session id. The handler's error list is emptied both
 * when the step finishes and when the view model is cleared. The action button always uses the
 * wifi activation title.
 */
package com.zensavo.modpairingiotoverwifi.withwebview.ui.pairaccountwithappliance.error

import android.app.Application
import com.zensavo.aspitefal.R
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel
import com.zensavo.modpairingiotoverwifi.error.PairingOverWifiGSEvent
import com.zensavo.modpairingiotoverwifi.withwebview.ui.pagekeys.ErrorPageKeys

internal class PairAccountWithApplianceErrorViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingResourcesInterface: PairingResourcesInterface,
    eventCollectorInterface: PairingIotEventCollectorInterface,
    private val pairingApplianceInterface: PairingApplianceInterface,
    pairingErrorHandler: PairingErrorHandler
) : PairingIotFragmentViewModel(
    application = application,
    applianceInterface = applianceInterface,
    pairingResourcesInterface = pairingResourcesInterface,
    environmentInterface = environmentInterface,
    pairingApplianceInterface = pairingApplianceInterface,
    eventCollectorInterface = eventCollectorInterface,
    actionButtonTextResourceId = R.string.pairingiot_wifiactivation_button_title
) {

    /**
     * The constructor parameter is not a property, so it is stored here to be reachable from
     * onPairingStepFinish and onCleared.
     */
    private val errorHandler: PairingErrorHandler = pairingErrorHandler

    override val pageKey: String
        get() = ErrorPageKeys.PAIRING_ERROR.key

    init {
        // Report the pending error, if any.
        val event = errorHandler.latestError()
        // When latestError returns null, nothing is tracked and the page still opens.
        event?.let {
            // Values are typed Any?, so a missing label, code or session id is sent as null rather
            // than being dropped.
            val additionalInfo = mutableMapOf<String, Any?>(
                "error_type" to it.errorLabel,
                "error_message" to it.errorDescription,
                "error_code" to it.errorCode,
                "appliance_id" to this.applianceInterface.macAddress,
                "session_id" to pairingApplianceInterface.sessionId
            )
            val pairingIotOverWifiGsEvent = PairingOverWifiGSEvent(additionalInfo)
            // eventCollector comes from the base class, which receives eventCollectorInterface
            // through its constructor.
            eventCollector.track(pairingIotOverWifiGsEvent)
        }
    }

    /**
     * onErrorFinish runs before the list is emptied, so it still runs while the list holds the
     * reported errors.
     */
    override fun onPairingStepFinish() {
        // Mark as processed
        onErrorFinish()
        errorHandler.errors.clear()
    }

    // The handled errors are cleared along with the view model
    override fun onCleared() {
        super.onCleared()
        // This also empties the list when the user leaves without finishing the step.
        errorHandler.errors.clear()
    }
}
