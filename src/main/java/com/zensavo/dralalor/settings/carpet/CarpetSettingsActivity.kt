/*
 * Hosts the carpet settings screen. In onCreate it hides any action bar, takes the status bar
 * color from a theme attribute, and inflates a view-binding layout. It then applies insets to the
 * layout root and sets the Compose content of the embedded ComposeView.
 */
package com.zensavo.dralalor.settings.carpet

import android.os.Bundle

import androidx.compose.ui.platform.ViewCompositionStrategy

import com.zensavo.dralalor.theme.AbsDralalorThemeActivity
import com.zensavo.aspitefal.R
import com.zensavo.aspitefal.databinding.ActivityCarpetSettingsBinding
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modcore.ui.extension.applyInsets

class CarpetSettingsActivity : AbsDralalorThemeActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hides the action bar only when one exists; with no action bar the call is skipped.
        supportActionBar?.hide()
        // The color is resolved from the gs_background_color_complementary theme attribute, so it
        // follows the active theme rather than a fixed value.
        window.statusBarColor = CharteUtils.resolveThemeAttrData(this, R.attr.gs_background_color_complementary)

        val binding = ActivityCarpetSettingsBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.root.applyInsets()

        binding.composeView.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, which ties
            // the Compose content to the activity lifecycle instead of to window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { CarpetSettingsThemedPreviewContent() }
        }
    }

}
