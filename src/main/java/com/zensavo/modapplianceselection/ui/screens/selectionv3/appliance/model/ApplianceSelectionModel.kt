/*
 * A parcelable selectable appliance with its order, capacity options and optional image and
 * description; @Keep keeps code shrinking from renaming or removing it.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class ApplianceSelectionModel(
        val id: String,
        val name: String,
        val order: Int,
        val capacities: List<ApplianceSelectionCapacityModel>,
        val imageUrl: String?,
        val marketDescription: String?
) : Parcelable
