package com.zensavo.modpairingiotoverwifi.ui.core.error.productconnection.ble

import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.AbsConnectionErrorTipsFragment
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.AbsConnectionErrorTipsViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentErrorViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * BLE variant of the product connection error page. One view model instance serves every accessor
 * the base fragment asks for.
 */
class ProductConnectionErrorBleFragment : AbsConnectionErrorTipsFragment() {

  /**
   * Koin builds the view model from the device model parameters, and the instance is created
   * lazily when first accessed.
   */
  private val viewModel by viewModel<ProductConnectionErrorBleViewModel>(parameters =
  { getDeviceModelParams() })

  private val bleConnectionPageLoad = PairingIotPageLoad.OverWifi.Error.BleConnection

  /**
   * Reports the BLE connection page load, not a hotspot one.
   */
  override fun getPageLoad(): PairingIotPageLoad = bleConnectionPageLoad

  override fun getViewModel(): PairingIotFragmentViewModel = viewModel

  override fun getOverWifiViewModel(): OverWifiFragmentViewModel {
    return viewModel
  }

  override fun getErrorViewModel(): OverWifiFragmentErrorViewModel {
    return viewModel
  }

  override fun getTipsViewModel(): AbsConnectionErrorTipsViewModel {
    return viewModel
  }
}
