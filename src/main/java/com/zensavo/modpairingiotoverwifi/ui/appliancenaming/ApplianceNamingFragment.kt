/*
 * Hosts the appliance naming step on top of the OverWifiFragment base. It inflates a data-binding
 * layout into the container the base supplies, sets the shared title and action-button text on the
 * view model, and renders the Compose naming screen into the layout's ComposeView. The same view
 * model instance is handed to the base through overWifiViewModel. On every resume, after the
 * base's own onResume, it calls navigateToMissingRequirement.
 */
package com.zensavo.modpairingiotoverwifi.ui.appliancenaming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.databinding.DataBindingUtil
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.GSComposeTheme
import com.zensavo.modchartev2.compose.usecase.GetComposeThemeUseCase
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotoverwifi.databinding.FragmentApplianceNamingBinding
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class ApplianceNamingFragment : OverWifiFragment() {

    /**
     * Koin-provided view model with no parameters; it is also exposed as overWifiViewModel, so the
     * base class works with this same instance.
     */
    override val viewModel: ApplianceNamingViewModel by viewModel { parametersOf() }
    private val composeThemeUseCase by inject<GetComposeThemeUseCase>()

    /**
     * Null until inflateContent runs; the composeView call in onViewCreated is skipped while it is
     * still null.
     */
    internal var binding: FragmentApplianceNamingBinding? = null

    override val layoutId: Int get() = R.layout.fragment_appliance_naming

    override val pageLoad: PairingIotPageLoad get() = PairingIotPageLoad.OverWifi.ApplianceNaming

    override fun inflateContent(inflater: LayoutInflater, containerView: ViewGroup) {
        // attachToParent is true, so the inflated layout is added to containerView directly.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_appliance_naming, containerView, true)
    }

    override val overWifiViewModel: OverWifiFragmentViewModel get() = viewModel

    override fun onResume() {
        super.onResume()
        navigateToMissingRequirement()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {
            // The title shows the appliance's device id rather than a localized string.
            titleText.set(
                applianceInterface.deviceId
            )

            actionButtonTextResourceId.value = R.string.pairingiot_appliancenaming_next_button_android
        }
        binding?.composeView?.setContent {
            GSComposeTheme(
                theme = composeThemeUseCase(),
            ) {
                ApplianceNamingScreen(
                    viewModel = viewModel,
                    modifier = Modifier.padding(top = 16.dp),
                )
            }
        }
    }
}
