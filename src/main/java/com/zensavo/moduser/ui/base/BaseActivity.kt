/*
 * Base activity that localizes its context, applies the brand theme and edge-to-edge style, and
 * reads keyboard and title options from the launching intent's data URI. onCreate stores the title
 * that setupToolbar later shows, so setupToolbar must run after onCreate.
 */
package com.zensavo.moduser.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.appcompat.widget.Toolbar

import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modchartev2.activity.GSThemeActivity
import com.zensavo.modcore.component.ContextWrapper
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modcore.ui.extension.setEdgeToEdgeStyle
import com.zensavo.modnavigation.utils.UriQueryParameterHelper

import org.koin.android.ext.android.getKoin

open class BaseActivity : GSThemeActivity() {

    /**
     * Initialized in the constructor, so both are available before attachBaseContext runs.
     */
    val brandService: GSBrandService = getKoin().get()
    val localeService: GSLocaleService = getKoin().get()

    private var title: String? = null

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context in the service's language and country so resources resolve in
        // that locale.
        localeService.let {
            super.attachBaseContext(
                ContextWrapper.wrap(newBase, it.language, it.country)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val brandStyle = brandService.getThemeResId()
        // A value of -1 means no brand theme, so the activity keeps its own theme.
        if (brandStyle != -1)
            setTheme(brandStyle)

        //Edge to edge support
        setEdgeToEdgeStyle(CharteUtils.resolveThemeAttrData(this, R.attr .gs_background_color_main))

        val uri = intent.data
        // The keyboard starts hidden with pan adjustment unless the URI sets the disable flag to
        // true; with no URI it is always applied.
        if (uri == null || !UriQueryParameterHelper.getBooleanQueryParameter(uri, "EXTRA_DISABLE_KEYBOARD_CUSTOMIZATION")) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        if (uri != null) {
            // Defaults to an empty title when the parameter is absent; without a URI the title
            // stays null.
            title = UriQueryParameterHelper.getStringQueryParameter(uri, "EXTRA_TITLE", "")
        }
    }



    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    fun setupToolbar(toolbar: Toolbar) {
        // An existing action bar is kept and the passed toolbar is hidden; either way the current
        // bar is configured.
        if (supportActionBar == null) {
            setSupportActionBar(toolbar)
        } else {
            toolbar.visibility = View.GONE
        }


        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setTitle(title)
        }

        if (resources.getBoolean(R.bool.is_tablet) && supportActionBar != null) {
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_toolbar_back)
        }
    }
}
