package com.zensavo.dralalor.theme

import android.os.Bundle

import com.zensavo.dralalor.analytics.AbsDralalorTrackedActivity
import com.zensavo.modcore.service.core.brand.GSBrandService

import org.koin.android.ext.android.inject

/**
 * Provide a default behaviour to customize default theme according to current brand
 */
abstract class AbsDralalorThemeActivity : AbsDralalorTrackedActivity() {

    private val brandService: GSBrandService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The custom theme must be applied after super.onCreate, then the delegate applies the
        // night mode to it before any views are built, or the views keep the default theme.
        if (brandService.hasCustomTheme()) {
            setTheme(brandService.getCustomTheme())
        }
        delegate.applyDayNight()
    }
}
