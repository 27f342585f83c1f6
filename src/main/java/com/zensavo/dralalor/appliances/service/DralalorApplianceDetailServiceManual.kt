/*
 * Opens the content screen listing manuals for a single appliance, with that appliance's id as the
 * only filter.
 */
package com.zensavo.dralalor.appliances.service

import android.app.Activity
import com.zensavo.aspitefal.R
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.mod.content.data.model.ContentType
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.service.ApplianceDetailService

class DralalorApplianceDetailServiceManual(private val contentApi: ContentApi) :
    ApplianceDetailService.Manual {

    /**
     * The list title is read from the activity's resources, so it follows the activity's locale.
     */
    override fun showManual(activity: Activity, applianceId: String) {
        contentApi.contentNavigator.openContents(
            activity,
            ContentType.MANUAL,
            listOf(applianceId),
            activity.getString(R.string.contents_manualslist_title)
        )
    }
}
