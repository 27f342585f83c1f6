/*
 * Shows the success page of the webview pairing flow and lets the pairing resources replace its
 * product image. The view model comes from Koin, and PairingIotFragment handles the layout and
 * page. After the view is created, an override looked up under a fixed key is applied to the
 * product image view. A resource id is set directly, and an image URL is loaded at half
 * resolution. An error-page-key override is only logged.
 */
package com.zensavo.modpairingiotoverwifi.withwebview.ui.pairaccountwithappliance.success

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.zensavo.aspitefal.R
import com.zensavo.modimageloader.api.GSImageLoaderManager
import com.zensavo.modimageloader.bean.Resolution
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotcore.pairingresources.model.OverriddenResource
import com.zensavo.modpairingiotcore.ui.PairingIotFragment
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

internal class PairAccountWithApplianceSuccessFragment : PairingIotFragment() {

    /**
     * The success page load is fixed and does not depend on the state of the view model.
     */
    override val pageLoad: PairingIotPageLoad = PairingIotPageLoad.WithWebviews.Success

    override val layoutId: Int
        get() = R.layout.fragment_pair_account_with_appliance_success

    /**
     * An empty parametersOf() is passed, so the button title must come from the Koin definition
     * of this view model.
     */
    override val viewModel: PairingIotFragmentViewModel by viewModel<PairAccountWithApplianceSuccessViewModel>(
        parameters = { parametersOf() }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is looked up again each time the view is created, so no reference to an old
        // view hierarchy is kept between recreations.
        val ivProduct = view.findViewById<ImageView>(R.id.ivProduct)

        // The key is a literal and must match the name under which the pairing resources store the
        // override.
        when (val resource = viewModel.getImageFromKey("PAIRING_IOT_APPLIANCE_SUCCESS")) {
            is OverriddenResource.ResourceId -> ivProduct.setImageResource(resource.resourceId)
            is OverriddenResource.ResourceImageUrl -> GSImageLoaderManager.getInstance().loadImage(
                ivProduct,
                resource.imageUrl,
                Resolution.ResolutionType.HALF
            )
            is OverriddenResource.ResourceErrorPageKey -> Timber.d("Pairing # PairAccountWithApplianceSuccessFragment # Overridden resource type not supported. Expected : OverriddenResource.ResourceId or OverriddenResource.ResourceImageUrl, got OverriddenResource.ResourceErrorPageKey.")
            // Without an override, the product image defined in the layout is kept.
            null -> { /* Do nothing */ }
        }
    }
}
