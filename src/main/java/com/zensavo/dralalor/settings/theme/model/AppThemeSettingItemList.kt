/*
 * Describes one theme row: icon and title resource ids, selection flag, and its mode.
 */
package com.zensavo.dralalor.settings.theme.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class AppThemeSettingItemList(
    @DrawableRes val iconResId: Int,
    @StringRes val titleTextResId: Int,
    val isSelected: Boolean,
    val appThemeMode: AppThemeMode
)
