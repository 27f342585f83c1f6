package com.zensavo.modchartev2.compose

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.model.ComposeBrandedThemeId
import com.zensavo.modchartev2.compose.model.GSColors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GSComposeThemeTest {

    private fun colorsOf(themeId: ComposeBrandedThemeId, dark: Boolean): Pair<GSColors, ComponentActivity> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var colors: GSColors? = null
        activity.setContent {
            GSComposeTheme(themeId.toComposeTheme(), darkTheme = dark) { colors = GSComposeTheme.colors }
        }
        ShadowLooper.idleMainLooper()
        return colors!! to activity
    }

    @Test
    fun darkModeTakesTheBrandDarkPaletteAndLightModeItsDefault() {
        val (dark, activity) = colorsOf(ComposeBrandedThemeId.ROWENTA, dark = true)
        assertEquals(Color(activity.getColor(R.color.gs_rowenta_dark_primary_color_main)), dark.primaryMain)
        val (light, _) = colorsOf(ComposeBrandedThemeId.ROWENTA, dark = false)
        assertEquals(Color(activity.getColor(R.color.gs_rowenta_primary_color_main)), light.primaryMain)
        assertEquals(light.primaryMain, light.primary)
    }
}
