package com.zensavo.dralalor.guidedtour

import android.content.ComponentName
import android.content.Context
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.utils.ResourceUtils
import com.zensavo.modchartev2.CharteUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuidedTourActivityTest {

    /** Under the theme its manifest entry opens it with, the tour's 80 % root is the dark background, not plain black. */
    @Test
    fun theTourDimsWithTheThemesDarkBackground() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val entry = context.packageManager.getActivityInfo(ComponentName(context, GuidedTourActivity::class.java), 0)
        val screen = ContextThemeWrapper(context, entry.themeResource)
        assertEquals(
            ResourceUtils.applyAlpha(0.8f, context.getColor(R.color.gs_allclad_background_color_dark)),
            ResourceUtils.applyAlpha(0.8f, CharteUtils.resolveThemeAttrData(screen, R.attr.gs_background_color_dark))
        )
    }
}
