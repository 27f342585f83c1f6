/*
 * Supplies an error screen's page key, a five-entry tips list and the analytics events for its
 * help link and retry button, all as overrides of AbsConnectionErrorTipsViewModel. Every
 * constructor dependency is handed to that base class unchanged. Each tip pairs an image with an
 * instruction string resource; the image is looked up by key through getImageResIdFromKey, with a
 * bundled drawable as the fallback.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.error.hotspotconnection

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
 * Holds no mutable state of its own. All thirteen constructor parameters are forwarded in the same
 * order to the base class, so a change to the base constructor signature must be mirrored here;
 * stepByStepPairingErrorDataInterface is the only nullable one.
 */
class ProductConnectionErrorViewModel(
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

  /**
   * ProductConnectionErrorBleViewModel returns this same PRODUCT_CONNECTION_ERROR key, so anything
   * keyed by pageKey gets an identical value from both view models.
   */
  override val pageKey: String
    get() = ErrorPageKeys.PRODUCT_CONNECTION_ERROR.key

  /**
   * Being a getter, this builds a fresh list and repeats all five image lookups on every read, so
   * edits made to a returned list are not kept. For each entry, a null from getImageResIdFromKey
   * selects the local drawable: for example, if APPLIANCE_ERROR_UNPLUG resolves to null the tip
   * uses ic_unplug, while any non-null id wins.
   */
  override val tips: MutableList<ConnectionErrorTipsViewModelData>
    get() = mutableListOf(
      ConnectionErrorTipsViewModelData(
        imageResId = (getImageResIdFromKey("APPLIANCE_GENERAL_POPUP")
            ?: R.drawable.ic_popup),
        instructionResourceId = R.string.pairingiot_error_advice_appliance_inactive
      ),
      ConnectionErrorTipsViewModelData(
        imageResId = (getImageResIdFromKey("APPLIANCE_KEEP_PHONE_CLOSE")
            ?: R.drawable.ic_keep_phone_close),
        instructionResourceId = R.string.pairingiot_error_advice_keepclose_product
      ),
      ConnectionErrorTipsViewModelData(
        imageResId = (getImageResIdFromKey("APPLIANCE_ERROR_RESET_PRODUCT")
            ?: R.drawable.ic_reset_product),
        instructionResourceId = R.string.pairingiot_error_advice_resetproduct
      ),
      ConnectionErrorTipsViewModelData(
        imageResId = (getImageResIdFromKey("APPLIANCE_ERROR_UNPLUG")
            ?: R.drawable.ic_unplug),
        instructionResourceId = R.string.pairingiot_error_advice_replugproduct
      ),
      ConnectionErrorTipsViewModelData(
        imageResId = (getImageResIdFromKey("APPLIANCE_ERROR_PHONE_RESTART")
            ?: R.drawable.ic_smartphone_restart),
        instructionResourceId = R.string.pairingiot_error_advice_restartphone
      )
    )

  /**
   * The event objects are held once in private fields and exposed through the overriding getters
   * below. On this screen the help link reports the hotspot connection event and the action button
   * reports the hotspot retry event.
   */
  private val helpLinkHotspotConnection =
    PairingIotCustomEvent.ButtonTouchedInside.HelpLink.Error.HotspotConnection

  private val hotspotConnectionRetryButton =
    PairingIotCustomEvent.ButtonTouchedInside.ActionButton.Error.HotspotConnectionRetry

  override val actionButtonTouchInside: PairingIotCustomEvent.ButtonTouchedInside.ActionButton
    get() = hotspotConnectionRetryButton
  override val helpLinkButtonTouchInside: PairingIotCustomEvent.ButtonTouchedInside.HelpLink
    get() = helpLinkHotspotConnection
}
