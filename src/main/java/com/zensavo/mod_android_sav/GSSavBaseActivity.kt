package com.zensavo.mod_android_sav

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modcore.extension.withLocale
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modcore.ui.extension.setEdgeToEdgeStyle
import org.koin.android.ext.android.inject

/**
 * Base of the after-sales screens: they show in the chosen language, edge to edge, and up goes
 * back.
 */
abstract class GSSavBaseActivity : AppCompatActivity() {
    private val localeService: GSLocaleService by inject()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.withLocale(localeService.getLanguage(), localeService.getRegion()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEdgeToEdgeStyle(CharteUtils.resolveThemeAttrData(this, R.attr.gs_background_color_main))
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
