/*
 * Hosts the hotspot product-connection screen: it inflates the binding, refreshes two animations
 * on resume and, from start to stop, runs the connection chain built by the view model. On start
 * it gets a service from the lazily injected initializer and hands it to connectProduct.
 * Completion goes to the pairing step action, and failure goes to ConnectionStepHandler, which
 * shows the error page. One Disposable holds the running chain, so each start replaces the one
 * before it.
 */
package com.zensavo.modpairingiotoverwifi.ui.productconnection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotoverwifi.databinding.FragmentProductConnectionBinding
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class ProductConnectionFragment : OverWifiFragment() {

    override val pageLoad: PairingIotPageLoad = PairingIotPageLoad.OverWifi.HotspotConnection

    override val layoutId: Int
        get() = R.layout.fragment_product_connection
    /**
     * Both viewModel and overWifiViewModel return this delegate, so they are the same instance.
     */
    override val viewModel: ProductConnectionViewModel by viewModel(parameters = { parametersOf() })
    override val overWifiViewModel: ProductConnectionViewModel
        get() = viewModel

    private lateinit var binding: FragmentProductConnectionBinding
    /**
     * This is null until the first onStart. Disposing it in onStop cancels the chain, and a later
     * onStart builds a new one.
     */
    private var connection: Disposable? = null


    override fun inflateContent(inflater: LayoutInflater, containerView: ViewGroup) {
        // The view is attached to containerView at once, and binding must be set before onResume
        // reads its animation views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_connection, containerView, true)
    }

    override fun onResume() {
        super.onResume()

        // Refreshed on every resume; the key selects which resource applies to this view.
        viewModel.updateImageOrAnimation(binding.firstAnimation,
            defaultAnimationResourceId = R.raw.hotspot_connection,
            resourceIdKey = "PRODUCT_CONNECTION_ANIMATION")

        viewModel.updateImageOrAnimation(binding.secondAnimation,
            resourceIdKey = "PRODUCT_CONNECTION_PRODUCT")
    }

    override fun onStart() {
        super.onStart()

        // When this returns true, no connection is started for this start.
        if (navigateToMissingRequirement()) return

        // Errors are logged before reaching the subscriber; results switch to the main thread and
        // are disposed when the screen stops.
        connection?.dispose()
        connection = viewModel.productConnectionInitializer.value.initialize()
            .doOnError { Timber.e(it) }
            .flatMapCompletable { service -> viewModel.connectProduct(service) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ProductConnectionPairingStepAction(this).invoke() }, { ConnectionStepHandler(this).invoke(it) })
    }

    override fun onStop() {
        super.onStop()
        connection?.dispose()
    }
}
