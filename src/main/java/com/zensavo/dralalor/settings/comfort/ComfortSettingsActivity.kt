/*
 * Compose host for the comfort settings screen that hides the action bar and tints the status bar
 * before showing the themed screen.
 */
package com.zensavo.dralalor.settings.comfort

import android.os.Bundle
import androidx.activity.compose.setContent
import com.zensavo.dralalor.theme.AbsDralalorThemeActivity
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils

class ComfortSettingsActivity : AbsDralalorThemeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        // The colour is read from a theme attribute of this activity, not a fixed colour.
        window.statusBarColor = CharteUtils.resolveThemeAttrData(
            this,
            R.attr.gs_background_color_complementary
        )
        setContent {
            ThemedComfortSettingsScreen()
        }
    }

    companion object
}
