/*
 * Activity that hides the action bar, colours the status bar from a theme attribute, and shows
 * MopSettingsPreview filling the screen inside the app theme.
 */
package com.zensavo.dralalor.settings.mop

import android.os.Bundle

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.activity.compose.setContent

import com.zensavo.dralalor.theme.AbsDralalorThemeActivity
import com.zensavo.dralalor.theme.compose.ProvideAppTheme
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils

class MopSettingsActivity : AbsDralalorThemeActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()
        // The colour is read from the current theme's complementary background attribute.
        window.statusBarColor =
            CharteUtils.resolveThemeAttrData(this, R.attr.gs_background_color_complementary)

        setContent {
            // darkTheme = false uses the light palette whatever the system setting.
            ProvideAppTheme(darkTheme = false) {
                MopSettingsPreview(modifier = Modifier.fillMaxSize())
            }
        }
    }

    companion object
}
