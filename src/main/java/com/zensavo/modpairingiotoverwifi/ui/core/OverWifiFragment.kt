/*
 * Base fragment for the over-Wi-Fi pairing screens. It gets its view model from Koin and hands
 * that same instance to the parent as its generic pairing view model. It offers AutoDispose
 * helpers tied to this fragment's lifecycle. It can also send the user to the screen for the first
 * unmet device requirement.
 */
package com.zensavo.modpairingiotoverwifi.ui.core

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotcore.ui.PairingIotFragment
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.CompletableSubscribeProxy
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Completable
import io.reactivex.Observable
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import org.koin.core.parameter.parametersOf

abstract class OverWifiFragment : PairingIotFragment() {

    /**
     * This declaration is lazy, the call of lazy is made at first ref of the property.
     */
    val scopeProvider by lazy {
        // Built on first use and tied to this fragment's lifecycle, so subscriptions made through
        // the helpers below end at the matching lifecycle event.
        AndroidLifecycleScopeProvider.from(this)
    }

    /**
     * The parent's view model always returns overWifiViewModel, so a subclass that overrides that
     * property changes both.
     */
    override val viewModel: PairingIotFragmentViewModel
        get() = overWifiViewModel

    fun <T> Observable<T>.autoDispose(): ObservableSubscribeProxy<T> =
        `as`(AutoDispose.autoDisposable<T>(scopeProvider))

    /**
     * A Completable emits no items, so Any serves as the type argument.
     */
    fun Completable.autoDispose(): CompletableSubscribeProxy =
        `as`(AutoDispose.autoDisposable<Any>(scopeProvider))

    private val viewModelLazy: Lazy<OverWifiFragmentViewModel> =
        koinViewModel(parameters = { parametersOf() })

    open val overWifiViewModel: OverWifiFragmentViewModel
        get() = viewModelLazy.value

    /**
     * Returns true when it navigated and false when every check passes. Only the first failing
     * check is acted on: if BLE is needed and unmet and Wi-Fi is also off, only the Bluetooth
     * screen opens.
     */
    fun navigateToMissingRequirement(): Boolean =
        when {
            (overWifiViewModel).let { it.doesPairingNeedBle() && !it.areBluetoothRequirementsMet() } -> {
                findNavController().navigate(
                    R.id.goToCheckBluetoothFragment,
                    bundleOf(
                        "title" to R.string.pairingiot_bleauthorization_title,
                        "instruction" to R.string.pairingiot_bleauthorization_instructions
                    ))
                true
            }
            !overWifiViewModel.areWifiRequirementsMet() -> {
                findNavController().navigate(
                    R.id.goToCheckWifiFragment,
                    bundleOf(
                        "title" to R.string.pairingiot_wifiactivation_title,
                        "instruction" to R.string.pairingiot_wifiactivation_instructions
                    ))
                true
            }
            !overWifiViewModel.areLocationRequirementsMet() -> {
                findNavController().navigate(
                    R.id.goToCheckLocationFragment,
                    bundleOf(
                        "title" to R.string.pairingiot_locationauthorization_title,
                        "instruction" to R.string.pairingiot_locationauthorization_instructions
                    ))
                true
            }
            else -> false
        }

}
