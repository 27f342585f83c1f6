/*
 * Shows the appliance selection loading screen from its layout and, once the view exists, sets up
 * its content container's accessibility and gives the generic header the app's own launcher icon.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.loading

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.extension.setAccessibilityDelegate
import com.zensavo.modapplianceselection.ui.screens.selectionv3.view.ApplianceSelectionV3GenericHeaderView
import com.zensavo.modcore.service.core.brand.GSBrandService
import org.koin.android.ext.android.inject

internal class ApplianceSelectionV3LoadingFragment : Fragment(R.layout.fragment_appliance_selection_v3_loading) {
    private val brandService: GSBrandService by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both views come from fragment_appliance_selection_v3_loading, the layout passed to the
        // Fragment constructor.
        val contentContainer = view.findViewById<ConstraintLayout>(R.id.clContentContainer)
        val headerView = view.findViewById<ApplianceSelectionV3GenericHeaderView>(R.id.vHeader)

        contentContainer.setAccessibilityDelegate()

        // applicationInfo.icon is the icon resource the hosting application declares, so the
        // header follows whatever app embeds this screen.
        val headerConfig = ApplianceSelectionV3GenericHeaderView.Configuration(
            iconResourceId = requireContext().applicationInfo.icon
        )
        headerView.setConfiguration(headerConfig)
    }
}
