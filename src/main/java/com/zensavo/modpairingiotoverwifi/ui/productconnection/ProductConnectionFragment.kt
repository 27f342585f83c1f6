package com.zensavo.modpairingiotoverwifi.ui.productconnection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.extension.subscribeCompletable
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotoverwifi.databinding.FragmentProductConnectionBinding
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import com.uber.autodispose.AutoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Screen for the hotspot connection step; one view model instance serves both the screen-specific
 * and the shared over-wifi contracts.
 */
class ProductConnectionFragment : OverWifiFragment() {

    override val pageLoad: PairingIotPageLoad = PairingIotPageLoad.OverWifi.HotspotConnection

    override val layoutId: Int
        get() = R.layout.fragment_product_connection
    override val viewModel: ProductConnectionViewModel
        get() = overWifiViewModel
    override val overWifiFragmentViewModel: OverWifiFragmentViewModel
        get() = overWifiViewModel
    /**
     * Both viewModel and overWifiFragmentViewModel return this delegate, so they are the same
     * instance.
     */
    private val overWifiViewModel: ProductConnectionViewModel by viewModel(parameters = { parametersOf() })

    private lateinit var binding: FragmentProductConnectionBinding


    override fun inflateContent(inflater: LayoutInflater, containerView: ViewGroup) {
        // Attaches to the container directly, so binding must be set before onResume reads its
        // views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_connection, containerView, true)
    }

    override fun onResume() {
        super.onResume()

        // Refreshed on every resume; the theme string selects which resource applies to this view.
        viewModel.updateImageOrAnimation(binding.lvAnimProductConnection,
            rawResId = R.raw.hotspot_connection,
            theme = "PRODUCT_CONNECTION_ANIMATION")

        viewModel.updateImageOrAnimation(binding.ivProduct,
            theme = "PRODUCT_CONNECTION_PRODUCT")
    }

    override fun onStart() {
        super.onStart()

        // Stops before starting the connection when a requirement is missing, leaving navigation
        // to that screen.
        if (navigateToMissingRequirement()) return

        // Errors are passed to the view model callback before reaching the subscriber; results
        // switch to the main thread and are disposed with the view lifecycle.
        overWifiViewModel.productConnectionInitializer.value.initialize()
            .doOnError(ProductConnectionViewModelCallback(overWifiViewModel, 4))
            .flatMapCompletable(ProductConnectionViewModelCallback(overWifiViewModel, 3))
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable<Any>(viewLifecycle))
            .subscribeCompletable(ConnectionStepHandler(this), ProductConnectionPairingStepAction(this))
    }
}
