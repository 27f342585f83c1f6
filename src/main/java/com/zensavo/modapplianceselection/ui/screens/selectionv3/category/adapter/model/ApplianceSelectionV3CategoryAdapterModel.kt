/*
 * Holds one category row's display data; a null icon id makes the row hide its icon.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.category.adapter.model

import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ApplianceSelectionV3CategoryAdapterModel(
        val id: String,
        val name: String,
        @DrawableRes val iconResourceId: Int?)
