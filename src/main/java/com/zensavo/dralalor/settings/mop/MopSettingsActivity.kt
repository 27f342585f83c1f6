package com.zensavo.dralalor.settings.mop

import android.os.Bundle

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.zensavo.dralalor.theme.AbsDralalorThemeActivity
import com.zensavo.dralalor.theme.compose.ProvideAppTheme
import com.zensavo.aspitefal.R
import com.zensavo.aspitefal.databinding.ActivityMopSettingsBinding
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modcore.ui.extension.applyWindowInsets

class MopSettingsActivity : AbsDralalorThemeActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The action bar is hidden because the Compose content fills the screen under the coloured
        // status bar.
        supportActionBar?.hide()
        // The status bar takes the complementary background colour from the theme attribute.
        window.statusBarColor =
            CharteUtils.resolveThemeAttrData(this, R.attr.gs_background_color_complementary)

        val binding = ActivityMopSettingsBinding.inflate(getLayoutInflater())
        setContentView(binding.getRoot())
        binding.root.applyWindowInsets()

        // Composition is disposed when the view tree lifecycle is destroyed rather than on detach,
        // so the content survives being detached while the activity lives.
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.composeView.setContent {
            ProvideAppTheme(themeOverlay = false) {
                // The screen renders MopSettingsPreview at full size.
                MopSettingsPreview(modifier = Modifier.fillMaxSize())
            }
        }
    }

    companion object
}
