/*
 * Combines three lists into summary rows, one per user appliance, as an RxJava Function3 so it can
 * act as a zip combiner. For each appliance it looks for a selectable kitchenware in the same
 * appliance group. Only when one exists does it count the selectable user kitchenware linked to
 * that user appliance. It also attaches the first device state whose device id matches the
 * appliance.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.summary

import com.zensavo.modapplianceselection.api.data.ApplianceDeviceState
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modapplianceselection.api.data.selection.FullQualifiedUserAppliance
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.model.UserKitchenware
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.model.SummaryAppliance

import io.reactivex.functions.Function3

internal class UserApplianceKitchenwareCountZip(
    val viewModel: ApplianceSelectionV3SummaryViewModel,
    val deviceStates: List<ApplianceDeviceState>
) : Function3<List<Kitchenware>, List<UserKitchenware>, List<FullQualifiedUserAppliance>, List<SummaryAppliance>> {
    /**
     * The output keeps the order and size of userAppliances, so an empty userAppliances list gives
     * an empty result whatever the other two lists hold.
     */
    override fun apply(kitchenwares: List<Kitchenware>, linkedUserKitchenwares: List<UserKitchenware>, userAppliances: List<FullQualifiedUserAppliance>): List<SummaryAppliance> {
        val summaryAppliances: MutableList<SummaryAppliance> = mutableListOf()
        userAppliances.forEach { userAppliance ->
            val userKitchenwareCount = kitchenwares.find { kitchenware ->
                kitchenware.applianceGroupId == userAppliance.appliance.applianceGroup?.id && kitchenware.isSelectable == true
            }?.let {
                // The count is null rather than zero when no selectable kitchenware matches the
                // group. A group with none gives null, while a matching group with no linked
                // selectable items gives 0. A null applianceGroup only matches a kitchenware whose
                // applianceGroupId is null, and isSelectable null counts as not selectable.
                linkedUserKitchenwares.count { userKitchenware ->
                    userKitchenware.userApplianceId == userAppliance.userAppliance.id && userKitchenware.isSelectable
                }
            }
            // Matches on the user appliance's applianceId, not its own id. The first match wins,
            // and no match leaves state null.
            val matchingState = deviceStates.find { it.deviceId == userAppliance.userAppliance.applianceId }

            // Missing ids, domains, names and media fall back to empty strings, and the nickname
            // takes precedence over the appliance name.
            summaryAppliances.add(
                SummaryAppliance(
                    id = userAppliance.appliance.id.orEmpty(),
                    userApplianceId = userAppliance.userAppliance.id,
                    domain = userAppliance.appliance.domains?.firstOrNull().orEmpty(),
                    capacity = userAppliance.userAppliance.selectedCapacity,
                    linkedKitchenware = userKitchenwareCount,
                    userName = userAppliance.userAppliance.nickname ?: userAppliance.appliance.name.orEmpty(),
                    imageUrl = userAppliance.appliance.medias?.firstOrNull()?.thumbs.orEmpty(),
                    state = matchingState
                )
            )
        }
        return summaryAppliances
    }
}
