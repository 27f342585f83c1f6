/*
 * Configures the BLE product connection error screen for AbsConnectionErrorTipsViewModel. It uses
 * the same page key as the hotspot product connection view model, a two-entry tips list about
 * replugging and resetting the product, and analytics events for the retry button and help link.
 * Every constructor dependency goes straight to the base class.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.error.productconnection.ble

import android.app.Application
import com.zensavo.aspitefal.R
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
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.AbsConnectionErrorTipsViewModel
import com.zensavo.modpairingiotoverwifi.usecase.BuildFirebasePairingErrorEventUseCase

/**
 * Constructor parameters mirror the base class one to one and in order; nothing is kept locally
 * beyond the two event constants below.
 */
class ProductConnectionErrorBleViewModel(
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
) : AbsConnectionErrorTipsViewModel(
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
  override val pageKey: String
    get() = ErrorPageKeys.PRODUCT_CONNECTION_ERROR.key

  /**
   * Rebuilt on every read, so each access calls getImageResIdFromKey twice and returns an
   * independent list. The first tip's image falls back to img_pairing_error_replug only when the
   * HOTSPOT_CONNECTION_ERROR_REBOOT key yields null, and the second tip falls back to
   * ic_appliance_reboot the same way.
   */
  override val tips: MutableList<ConnectionErrorTipsViewModelData>
    get() = mutableListOf(
      ConnectionErrorTipsViewModelData(
        // fallback drawable given as a named resource
        imageResId = (getImageResIdFromKey("HOTSPOT_CONNECTION_ERROR_REBOOT")
            ?: R.drawable.img_pairing_error_replug),
        instructionResourceId = R.string.pairingiot_error_advice_replugproduct
      ),
      ConnectionErrorTipsViewModelData(
        imageResId = (getImageResIdFromKey("PRODUCT_CONNECTION_ERROR_RESET")
            ?: R.drawable.ic_appliance_reboot),
        instructionResourceId = R.string.pairingiot_error_advice_resetproduct
      )
    )

  /**
   * The help link reports the hotspot connection event, the same one the hotspot product
   * connection view model uses, while the action button reports the BLE-specific retry event
   * below.
   */
  private val helpLinkHotspotConnection =
    PairingIotCustomEvent.ButtonTouchedInside.HelpLink.Error.HotspotConnection

  private val bleConnectionRetryButton =
    PairingIotCustomEvent.ButtonTouchedInside.ActionButton.Error.BleConnectionRetry

  override val actionButtonTouchInside: PairingIotCustomEvent.ButtonTouchedInside.ActionButton
    get() = bleConnectionRetryButton

  override val helpLinkButtonTouchInside: PairingIotCustomEvent.ButtonTouchedInside.HelpLink
    get() = helpLinkHotspotConnection
}
