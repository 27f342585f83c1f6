/*
 * Configures the shared over-Wi-Fi error view model for the wrong Wi-Fi password error page. Every
 * constructor dependency is forwarded unchanged to OverWifiFragmentErrorViewModel. The subclass
 * itself supplies only the page key and the analytics event logged when the action button is
 * touched. It also declares a small value type that pairs a drawable resource with a string
 * resource, one image and one instruction for each tip on that page.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.error.productconnection.wifi.wrongpassword

import android.app.Application
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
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
 * Holds no state of its own, so everything beyond the overrides below comes from the superclass.
 * The nullable step-by-step error data is handed straight to the superclass with no null check
 * here. The arguments are passed by position, in the same order as the parameter list.
 */
internal class ApplianceConnectionErrorWifiWrongPasswordViewModel(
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
     * Read through a getter, so each access returns the key of the wrong-password entry of
     * ErrorPageKeys rather than a value stored in this object.
     */
    override val pageKey: String
        get() = ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_WIFI_WRONG_PASSWORD.key

    /**
     *  Button events
     */
    override val actionButtonTouchInside: PairingIotCustomEvent.ButtonTouchedInside.ActionButton =
        PairingIotCustomEvent.ButtonTouchedInside.ActionButton.Error.ApplianceConnectionWifiRetry

    /**
     * Designs the tip's content showed on screen
     */
    data class ConnectionErrorWrongPasswordTip(
        @DrawableRes val imageResId: Int,
        @StringRes val instructionResourceId: Int,
    )
}
