/*
 * Holds the display data for one requirement row; a null linkTitle hides that row's link.
 */
package com.zensavo.dralalor.mapexploration.requirement.adapter

import androidx.annotation.DrawableRes

data class MapExplorationRequirementAdapterItem(
    val id: Int,
    @DrawableRes val iconResourceId: Int,
    val description: String,
    val linkTitle: String?,
    val isChecked: Boolean,
)
