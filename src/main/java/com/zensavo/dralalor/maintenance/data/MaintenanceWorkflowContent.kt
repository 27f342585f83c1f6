package com.zensavo.dralalor.maintenance.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A workflow header, made of a title string and an icon, together with its ordered pages.
 */
data class MaintenanceWorkflowContent(
        @param:StringRes val title: Int,
        @param:DrawableRes val image: Int,
        val pageList: List<MaintenancePage>
)
