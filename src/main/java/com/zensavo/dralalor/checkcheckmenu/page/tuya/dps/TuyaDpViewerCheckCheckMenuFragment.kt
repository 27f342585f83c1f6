/*
 * Hosts the Tuya data point screen in a fragment by returning a ComposeView whose content is
 * TuyaDpViewerScreen wrapped in the app theme.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.zensavo.dralalor.theme.compose.ProvideAppTheme

class TuyaDpViewerCheckCheckMenuFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // The screen reads the app theme's colours, as the robot test page does
                ProvideAppTheme(darkTheme = false) {
                    TuyaDpViewerScreen()
                }
            }
        }
}
