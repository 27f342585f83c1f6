/*
 * Holds, per brand, the splash screen's description text, the theme attribute that colors that
 * text and the background opacity color. Rowenta uses the reverse content color over a dark
 * background, while TefalHpc uses the dark content color.
 */
package com.zensavo.dralalor.theme

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import com.zensavo.aspitefal.R

enum class SmartForceSplashscreenConfig(
    @StringRes val descriptionStringRes: Int,
    @AttrRes val descriptionTextColorAttrRes: Int,
    @ColorRes val backgroundOpacityColorRes: Int
) {
    Rowenta(
        descriptionStringRes = R.string.welcome_description_label_rowenta,
        descriptionTextColorAttrRes = R.attr.gs_content_color_reverse,
        backgroundOpacityColorRes = R.color.gs_rowenta_dark_background_color_dark
    ),

    TefalHpc(
        descriptionStringRes = R.string.welcome_description_label_tefal,
        descriptionTextColorAttrRes = R.attr.gs_content_color_dark,
        backgroundOpacityColorRes = R.color.gs_tefal_background_color_main
    );
}
