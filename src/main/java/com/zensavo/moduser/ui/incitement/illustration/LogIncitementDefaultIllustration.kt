package com.zensavo.moduser.ui.incitement.illustration

import androidx.annotation.DrawableRes

/**
 * Default illustration for internal log incitement.
 *
 * @param resId Image res id to display.
 * @param accessibilityText Content description for accessibility users.
 */
internal data class LogIncitementDefaultIllustration(
    @DrawableRes val resId: Int,
    val accessibilityText: String
) : LogIncitementIllustration
