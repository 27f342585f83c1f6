/*
 * Hosts the BLE product connection error screen and reports the BLE connection page load event. It
 * binds one Koin-provided ProductConnectionErrorBleViewModel to every view model role that the
 * tips fragment base class declares.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.error.productconnection.ble

import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.AbsConnectionErrorTipsFragment
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.AbsConnectionErrorTipsViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentErrorViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductConnectionErrorBleFragment : AbsConnectionErrorTipsFragment() {

  /**
   * Resolved lazily by Koin's viewModel delegate with no extra parameters, so the instance is
   * scoped to this fragment and survives configuration changes.
   */
  private val bleViewModel by viewModel<ProductConnectionErrorBleViewModel>(parameters =
  { parametersOf() })

  private val bleConnectionPageLoad = PairingIotPageLoad.OverWifi.Error.BleConnection

  override val pageLoad: PairingIotPageLoad get() = bleConnectionPageLoad

  /**
   * All four role getters return the same bleViewModel, so state set through one role is seen
   * through the others.
   */
  override val viewModel: PairingIotFragmentViewModel get() = bleViewModel

  override val overWifiViewModel: OverWifiFragmentViewModel get() {
    return bleViewModel
  }

  override val errorViewModel: OverWifiFragmentErrorViewModel get() {
    return bleViewModel
  }

  override val tipsViewModel: AbsConnectionErrorTipsViewModel get() {
    return bleViewModel
  }
}
