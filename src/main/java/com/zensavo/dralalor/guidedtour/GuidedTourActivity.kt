/*
 * Hosts the guided tour as a see-through screen over whatever lies behind it. The window
 * background and status bar are cleared, the action bar is hidden, and the root view gets the
 * theme's dark background color at 80% opacity. The Compose content renders GuidedTourScreen
 * inside the app theme, and finish adds an exit transition after the activity closes.
 */
package com.zensavo.dralalor.guidedtour

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.zensavo.dralalor.activities.AbsRobotStatusChangedActivity
import com.zensavo.dralalor.databinding.ActivityGuidedTourBinding
import com.zensavo.dralalor.extension.applyEdgeToEdge
import com.zensavo.dralalor.extension.applyExitTransition
import com.zensavo.dralalor.theme.compose.ProvideAppTheme
import com.zensavo.dralalor.utils.ResourceUtils
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modcore.ui.extension.applyWindowInsets

class GuidedTourActivity : AbsRobotStatusChangedActivity() {

    companion object {
        /**
         * Zero, used as a fully transparent ARGB color for the window background and the status
         * bar.
         */
        const val DEFAULT_FLAGS = 0x00
    }

    override fun isUpEnabled(): Boolean = true

    lateinit var viewBinding: ActivityGuidedTourBinding

    override fun finish() {
        super.finish()
        applyExitTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        window.setBackgroundDrawable(ColorDrawable(DEFAULT_FLAGS))
        window.statusBarColor = DEFAULT_FLAGS

        supportActionBar?.hide()

        viewBinding = ActivityGuidedTourBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        viewBinding.root.applyWindowInsets()
        viewBinding.root.setBackgroundColor(
            ResourceUtils.applyAlpha(
                0.8f,
                CharteUtils.resolveThemeAttrData(
                    this,
                    R.attr.gs_background_color_dark
                )
            )
        )

        viewBinding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so Compose
            // state lives as long as the activity and not just the view's attachment to its
            // window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ProvideAppTheme(false) {
                    GuidedTourScreen()
                }
            }
        }
    }
}
