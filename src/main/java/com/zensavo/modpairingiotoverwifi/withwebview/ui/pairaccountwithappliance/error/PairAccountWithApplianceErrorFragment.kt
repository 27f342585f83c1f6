/*
 * Shows the error page of the webview pairing flow and lets the pairing resources replace its
 * appliance image. The fragment gets its view model from Koin and leaves layout and page handling
 * to PairingIotFragment. Once the view exists, it looks up an override under a fixed key and
 * applies it to the image view. A resource id is set directly, and an image URL is loaded at half
 * resolution through the image loader. An error-page-key override is only logged.
 */
package com.zensavo.modpairingiotoverwifi.withwebview.ui.pairaccountwithappliance.error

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

internal class PairAccountWithApplianceErrorFragment : PairingIotFragment() {

    /**
     * This page always reports the generic error page load, whatever error the view model tracks.
     */
    override val pageLoad: PairingIotPageLoad = PairingIotPageLoad.WithWebviews.Error.Generic

    override val layoutId: Int
        get() = R.layout.fragment_pair_account_with_appliance_error

    /**
     * No constructor values are passed, because the error view model fixes its own button text.
     * The property is typed as the base view model, so this fragment can call only base-class
     * methods such as getImageFromKey.
     */
    override val viewModel: PairingIotFragmentViewModel by viewModel<PairAccountWithApplianceErrorViewModel>(
        parameters = { parametersOf() }
    )

    /**
     * This is assigned in onViewCreated, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ivPairAccountErrorAppliance: ImageView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ivPairAccountErrorAppliance = view.findViewById(R.id.ivPairAccountErrorAppliance)

        // The key is a literal that must match the name under which the pairing resources store
        // the override.
        when (val resource = viewModel.getImageFromKey("PAIRING_IOT_APPLIANCE_ERROR")) {
            is OverriddenResource.ResourceId -> ivPairAccountErrorAppliance.setImageResource(resource.resourceId)
            is OverriddenResource.ResourceImageUrl -> GSImageLoaderManager.getInstance().loadImage(
                ivPairAccountErrorAppliance,
                resource.imageUrl,
                Resolution.ResolutionType.HALF
            )
            is OverriddenResource.ResourceErrorPageKey -> Timber.d("Pairing # PairAccountWithApplianceErrorFragment # Overridden resource type not supported. Expected : OverriddenResource.ResourceId or OverriddenResource.ResourceImageUrl, got OverriddenResource.ResourceErrorPageKey.")
            // A null result means there is no override for the key, so the image from the layout
            // stays as it is.
            null -> { /* Do nothing */ }
        }
    }
}
