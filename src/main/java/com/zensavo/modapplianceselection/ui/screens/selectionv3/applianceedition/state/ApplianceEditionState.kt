/*
 * Holds the appliance edition screen's immutable state; the reducer builds each new state by
 * copying this one and changing only the applianceName or currentlySelectedKitchenwareKeys fields.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.state

import androidx.annotation.StringRes
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity

/**
 * Because applianceName is non-nullable, a null or blank fetched nickname leaves the previous name
 * in place.
 */
data class ApplianceEditionState(
    val applianceImageUrl: String?,
    val shouldShowDetailInformation: Boolean,
    val applianceId: String?,
    val selectedCapacity: ApplianceCapacity?,
    val currentlySelectedKitchenwareKeys: List<*>,
    @StringRes val applianceDomainNameResId: Int?,
    val applianceName: String
)
