/*
 * A ConstraintLayout header that inflates its layout once, when it is constructed. It is then
 * driven only by setConfiguration, which reads just the icon from a Configuration.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.zensavo.modapplianceselection.ui.databinding.ViewApplianceSelectionV3HeaderBinding

/**
 * Appliance Selection header that shows an icon image, with its title and skip button hidden.
 */
internal open class ApplianceSelectionV3GenericHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    /**
     * title and skipButton are carried here, but this class's setConfiguration never reads them;
     * only iconResourceId is used.
     */
    data class Configuration(
        @DrawableRes val iconResourceId: Int?,
        val title: String? = null,
        val skipButton: String? = null,
    )

    /**
     * Inflates the header layout and attaches it to this view during construction, so the child
     * views exist before setConfiguration runs.
     */
    private val binding = ViewApplianceSelectionV3HeaderBinding.inflate(LayoutInflater.from(context), this, true)

    fun setConfiguration(configuration: Configuration) {
        /**
         * Throws a NullPointerException if iconResourceId is null, so every caller must supply an
         * icon.
         */
        configuration.iconResourceId!!.let { imageReference ->
            binding.apply {
                ivIcon.isVisible = true
                ivIcon.setImageResource(imageReference)
                tvTitle.isVisible = false
                btSkip.isVisible = false
            }
        }
    }
}
