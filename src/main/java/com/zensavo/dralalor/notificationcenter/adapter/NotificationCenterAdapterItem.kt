/*
 * Immutable row for the notification center, using resource ids for the icon, title, button text
 * and images; a null button or image list hides those views.
 */
package com.zensavo.dralalor.notificationcenter.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.util.Calendar

data class NotificationCenterAdapterItem(
    val id: Int,
    @DrawableRes
    val iconResId: Int,
    val imageResIds: List<Int>?,
    @StringRes
    val titleResId: Int,
    @StringRes
    val buttonTitle: Int?,
    val description: String,
    val date: Calendar,
    val isNew: Boolean,
    val isAiBackground: Boolean,
)
