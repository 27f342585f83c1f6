/*
 * Holds the screens' shared services, filled once by the dependency module from the configuration,
 * and opens a kitchenware page. Its five lateinit fields throw on read until assigned. The link
 * method takes only the first localized url and launches an ACTION_VIEW intent for it.
 */
package com.zensavo.modapplianceselection.ui.environment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.service.ApplianceDetailService
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.service.OwnedApplianceService
import com.zensavo.modapplianceselection.ui.service.ApplianceSelectionEditionInterface
import com.zensavo.modeventcollector.GSEventCollector

class UiEnvironment {
    lateinit var eventCollector: GSEventCollector
    lateinit var selectionEditionInterface: ApplianceSelectionEditionInterface
    lateinit var applianceDetailServiceProduct: ApplianceDetailService.Product
    lateinit var applianceDetailServiceManual: ApplianceDetailService.Manual
    lateinit var ownedApplianceService: OwnedApplianceService

    /**
     * The kitchenware catalogue's link for a consulted kitchenware: opens its page (the first
     * localized url); a kitchenware without one opens nothing.
     */
    fun updateKitchenwareSelection(activity: Activity, kitchenware: Kitchenware, isSelected: Boolean) {
        // A null or empty url list, or a first entry without a redirection url, launches nothing;
        // later entries are never tried.
        kitchenware.localizedUrls?.firstOrNull()?.redirectionUrl?.let {
            // Throws ActivityNotFoundException if no installed activity handles the intent.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        }
    }
}
