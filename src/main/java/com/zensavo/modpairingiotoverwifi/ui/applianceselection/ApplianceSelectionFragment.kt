/*
 * Hosts the appliance selection screen as Compose content inside a data-bound layout and drives
 * its view model from the fragment lifecycle. Each resume loads all appliances, starts the nearby
 * search and then checks for a missing requirement, while each pause cancels the search. One view
 * model instance serves as both the over-Wi-Fi and the pairing view model.
 */
package com.zensavo.modpairingiotoverwifi.ui.applianceselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.GSComposeTheme
import com.zensavo.modchartev2.compose.usecase.GetComposeThemeUseCase
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel
import com.zensavo.modpairingiotoverwifi.databinding.FragmentApplianceSelectionBinding
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ApplianceSelectionFragment : OverWifiFragment() {

    private val selectionViewModel: ApplianceSelectionViewModel by viewModel { parametersOf() }
    private val composeThemeUseCase: GetComposeThemeUseCase by inject()
    /**
     * Set in inflateContent and cleared in onDestroyView, so it is null whenever no view exists
     * and the destroyed layout is not kept.
     */
    private var binding: FragmentApplianceSelectionBinding? = null

    override val pageLoad: PairingIotPageLoad = PairingIotPageLoad.OverWifi.ApplianceSelection

    override val layoutId: Int get() = R.layout.fragment_appliance_selection

    override val overWifiViewModel: OverWifiFragmentViewModel get() = selectionViewModel

    override val viewModel: PairingIotFragmentViewModel get() = selectionViewModel

    override fun inflateContent(inflater: LayoutInflater, containerView: ViewGroup) {
        // With attachToRoot true, the inflated layout is added straight into containerView.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_appliance_selection, containerView, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        selectionViewModel.cancelSearchAppliances()
    }

    override fun onResume() {
        super.onResume()
        selectionViewModel.let {
            it.fetchAllAppliances()
            it.searchNearbyAppliances()
        }
        navigateToMissingRequirement()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the stored nickname each time the view is created, so the naming screen later
        // starts from the appliance's deviceId.
        selectionViewModel.pairingApplianceInterface.applianceNickname = null

        // The ?. chain skips setting content when the binding was never inflated.
        binding?.composeView?.setContent {
            GSComposeTheme(composeThemeUseCase.invoke()) {
                ApplianceSelectionScreen(selectionViewModel)
            }
        }
    }
}
