/*
 * Shared view model base for the connection-error tips screen, passing every dependency unchanged
 * to `OverWifiFragmentErrorViewModel`. A subclass declares only `tips`, usually building each
 * entry with `generateTipsData`. The fragment reads `tips` once in `onViewCreated` and turns each
 * entry into a list row, so the order a subclass gives is the order shown. Construction also sets
 * the action button label to the retry text.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.error.tips

import android.app.Application
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zensavo.aspitefal.R
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modpairingiotcore.error.StepByStepPairingErrorDataInterface
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.location.PairingIotLocationUtils
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentErrorViewModel
import com.zensavo.modpairingiotoverwifi.usecase.BuildFirebasePairingErrorEventUseCase

abstract class AbsConnectionErrorTipsViewModel(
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
    dispatcherProvider: DispatcherProvider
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
    dispatcherProvider
) {
    /**
     * Read by the fragment each time its view is created, so a subclass should return a stable
     * list; an empty list shows an empty tips list without failing.
     */
    abstract val tips: List<ConnectionErrorTipsViewModelData>

    init {
        // Set in `init` so the retry label is already in place when the base error screen first
        // reads `actionButtonTextResourceId`.
        actionButtonTextResourceId.setValue(R.string.pairingiot_error_retry_button)
    }

    /**
     * One tip of the list: its image and its instruction, in the order the page shows them.
     */
    protected fun generateTipsData(@DrawableRes imageResId: Int, @StringRes instructionResourceId: Int) =
        ConnectionErrorTipsViewModelData(imageResId, instructionResourceId)

    /**
     * Holds resource ids rather than text, so the string is only resolved when the fragment has a
     * context, for example turning `instructionResourceId` into the row's instruction in
     * `onViewCreated`.
     */
    data class ConnectionErrorTipsViewModelData(
        @DrawableRes val imageResId: Int,
        @StringRes val instructionResourceId: Int
    )
}
