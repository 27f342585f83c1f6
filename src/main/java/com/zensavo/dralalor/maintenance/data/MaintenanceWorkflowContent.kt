/*
 * Holds one maintenance workflow: a title string resource, an image drawable resource and its
 * ordered pages, with a companion invoke that also builds it from alternative parameter names.
 */
package com.zensavo.dralalor.maintenance.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class MaintenanceWorkflowContent(
        @param:StringRes val title: Int,
        @param:DrawableRes val image: Int,
        val pageList: List<MaintenancePage>
) {
    /**
     * Each field takes the first non-null of its aliases in the listed order, else 0 or an empty
     * list; for example, invoke(navigationBarTitle = 5, titleStringId = 7) gives title 5, image 0
     * and no pages.
     */
    companion object {
        /** The same three fields under the names other versions of this class give them. */
        operator fun invoke(
                subTitleRes: Int? = null, navigationBarTitle: Int? = null, toolbarTitleRes: Int? = null, titleStringId: Int? = null,
                imageRes: Int? = null, navigationBarIcon: Int? = null, menuIcon: Int? = null, categoryItemIconDrawableId: Int? = null,
                pages: List<MaintenancePage>? = null, workflowSteps: List<MaintenancePage>? = null
        ) = MaintenanceWorkflowContent(
                subTitleRes ?: navigationBarTitle ?: toolbarTitleRes ?: titleStringId ?: 0,
                imageRes ?: navigationBarIcon ?: menuIcon ?: categoryItemIconDrawableId ?: 0,
                pages ?: workflowSteps.orEmpty()
        )
    }
}
