/*
 * A parcelable capacity of an appliance: a numeric value paired with its unit text.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ApplianceSelectionCapacityModel(
        val value: Float,
        val unit: String
) : Parcelable
