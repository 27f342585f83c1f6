/*
 * A header whose title includes the user's nickname when one is given and falls back to a generic
 * title otherwise; it passes the icon and the chosen text to the generic header's configuration.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import com.zensavo.aspitefal.R

/**
 * Custom header view
 */
internal class ApplianceSelectionV3HeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ApplianceSelectionV3GenericHeaderView(context, attrs) {


    fun setConfiguration(configuration: Configuration) {
        // Only null picks the generic title; an empty nickname "" still uses the nickname format,
        // with an empty name in it.
        val title = configuration.userNickname?.let { context.getString(R.string.applianceselection_generic_title_with_nickname, it) }
                        ?: context.getString(R.string.applianceselection_generic_title)
        super.setConfiguration(ApplianceSelectionV3GenericHeaderView.Configuration(configuration.iconResourceId, title))
    }

    data class Configuration(
            @DrawableRes val iconResourceId: Int,
            val userNickname: String?
    )
}
