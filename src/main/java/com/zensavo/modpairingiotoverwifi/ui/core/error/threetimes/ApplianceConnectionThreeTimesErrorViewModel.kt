/*
 * Configures the shared over-Wi-Fi error view model for the page that
 * ApplianceConnectionThreeTimesErrorFragment shows. All thirteen constructor dependencies go
 * unchanged to OverWifiFragmentErrorViewModel. The subclass only names its page key and the
 * analytics events for the action button and the help link.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.error.threetimes

import android.app.Application
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.error.ErrorPageKeys
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modpairingiotcore.error.StepByStepPairingErrorDataInterface
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotCustomEvent
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.location.PairingIotLocationUtils
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentErrorViewModel
import com.zensavo.modpairingiotoverwifi.usecase.BuildFirebasePairingErrorEventUseCase

/**
 * The fragment requests this with parametersOf() and no values. Every constructor argument must
 * therefore come from Koin's own definitions rather than from the caller.
 */
internal class ApplianceConnectionThreeTimesErrorViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingResourcesInterface: PairingResourcesInterface,
    eventCollectorInterface: PairingIotEventCollectorInterface,
    pairingErrorHandler: PairingErrorHandler,
    pairingApplianceInterface: PairingApplianceInterface,
    stepByStepPairingErrorDataInterface: StepByStepPairingErrorDataInterface?,
    globalFlowInterface: GlobalFlowInterface,
    buildFirebasePairingErrorEvent: BuildFirebasePairingErrorEventUseCase,
    locationUtils: PairingIotLocationUtils,
    wifiDataSource: PairingIotWifiDataSource,
    dispatcherProvider: DispatcherProvider,
) : OverWifiFragmentErrorViewModel(
    application,
    applianceInterface,
    environmentInterface,
    pairingResourcesInterface,
    eventCollectorInterface,
    pairingErrorHandler,
    pairingApplianceInterface,
    stepByStepPairingErrorDataInterface,
    globalFlowInterface,
    buildFirebasePairingErrorEvent,
    locationUtils,
    wifiDataSource,
    dispatcherProvider,
) {

    /**
     * Returns the three-times entry of ErrorPageKeys on each read. It must stay distinct from the
     * wrong-password key so the two pages are told apart.
     */
    override val pageKey: String
        get() = ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_THREE_TIMES.key

    /**
     *  Button events
     */
    override val actionButtonTouchInside: PairingIotCustomEvent.ButtonTouchedInside.ActionButton =
        PairingIotCustomEvent.ButtonTouchedInside.ActionButton.Error.ApplianceConnectionThreeTimesRetry
    /**
     * The help-link event is set here as well as the action button event, which the wrong-password
     * view model does not do.
     */
    override val helpLinkButtonTouchInside: PairingIotCustomEvent.ButtonTouchedInside.HelpLink =
        PairingIotCustomEvent.ButtonTouchedInside.HelpLink.Error.ApplianceConnectionThreeTimes
}
