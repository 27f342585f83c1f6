/*
 * Base activity for the content screens that sets their language, theme and toolbar. It wraps the
 * base context in the language and region from the injected locale service, applies the brand
 * theme and the edge-to-edge style in onCreate, and offers setupToolbar so subclasses can install
 * a toolbar whose up arrow goes back.
 */
package com.zensavo.mod.content.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modcore.extension.withLocale
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modcore.ui.extension.setEdgeToEdgeStyle
import org.koin.android.ext.android.inject

internal abstract class ContentsBaseActivity : AppCompatActivity() {

    val brandService: Lazy<GSBrandService> = inject()
    val localeService: Lazy<GSLocaleService> = inject()

    /**
     * Runs before onCreate, so every resource the activity loads already uses the locale service's
     * language and region; it is final so subclasses cannot bypass it.
     */
    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.withLocale(lang = localeService.value.language, region = localeService.value.region))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Apply brand style if any
        if (brandService.value.hasCustomTheme()) {
            // Subclasses call setContentView only after this onCreate returns, so the views they
            // inflate pick up the brand theme.
            setTheme(brandService.value.themeRes)
        }

        // Handle Edge to edge by configuration navigationbar color
        setEdgeToEdgeStyle(
            CharteUtils.resolveThemeAttrData(this, R.attr.gs_background_color_main)
        )
    }

    /**
     * The up arrow acts like the back button, and the event is always reported as handled.
     */
    final override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Setup actionBar for this Activity
     */
    fun setupToolbar(toolbar: Toolbar?, title: String?) {
        // If the activity already has an action bar, for example one from its theme, the given
        // toolbar is hidden and the existing bar is configured below instead.
        if (supportActionBar == null) {
            setSupportActionBar(toolbar)
        } else {
            toolbar?.visibility = View.GONE
        }
        val actionBar = supportActionBar
        actionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            it.setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent))
            it.title = title
        }
    }
}
