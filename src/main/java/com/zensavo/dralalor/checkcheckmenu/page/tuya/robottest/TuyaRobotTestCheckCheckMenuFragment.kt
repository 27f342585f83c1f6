/*
 * Hosts the robot test screen in a fragment: onCreateView builds a ComposeView from the fragment's
 * context and sets TestScreenPreview, sized to fill the view, as its content. Arguments and
 * savedInstanceState are not read.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.zensavo.dralalor.theme.compose.ProvideAppTheme

class TuyaRobotTestCheckCheckMenuFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                // The light theme is forced, whatever the system setting.
                ProvideAppTheme(darkTheme = false) {
                    TestScreenPreview(modifier = Modifier.fillMaxSize())
                }
            }
        }
}
