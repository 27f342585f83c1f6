/*
 * Parcelable twin of the row model's three fields, so a category can travel in a Bundle; Keep
 * stops code shrinking from renaming it.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.category.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

@Keep
@StabilityInferred(parameters = 0)
@Parcelize
data class CategorySelectionModel(
        val id: String,
        val name: String,
        @DrawableRes val iconResourceId: Int?) : Parcelable
