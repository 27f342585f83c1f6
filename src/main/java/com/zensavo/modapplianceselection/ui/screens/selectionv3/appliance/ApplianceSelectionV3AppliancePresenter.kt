/*
 * Handles user actions on the appliance selection screen by recording analytics through the
 * optional event collector and turning each choice into a navigation action on the view. Choosing
 * an appliance that has capacities asks the view for a capacity dialog, and a capacity picked
 * there comes back through onCapacitySelected. Otherwise the choice is published at once without a
 * capacity. Every view call first goes through an isActive check, so after the view goes inactive
 * its calls are dropped while analytics still run.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance

import android.view.View
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity
import com.zensavo.modapplianceselection.ui.screens.selectionv3.analytics.ApplianceSelectionV3AnalyticsCustomEvent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.analytics.ApplianceSelectionV3AnalyticsPageLoad
import com.zensavo.modapplianceselection.ui.screens.selectionv3.analytics.toGSEvent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.model.ApplianceSelectionCapacityModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.model.ApplianceSelectionModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacket.Action as NavigationAction
import com.zensavo.modeventcollector.GSEventCollector

class ApplianceSelectionV3AppliancePresenter(_view: ApplianceSelectionV3ApplianceContract.View,
                                             eventCollector: GSEventCollector?,
                                             appliances: List<ApplianceSelectionModel>,
                                             currentDomainKey: String?):
    ApplianceSelectionV3ApplianceContract.Presenter {

    // Stand-in used once the real view is no longer active
    private class NullView: ApplianceSelectionV3ApplianceContract.View {
        override val isActive: Boolean
            get() = false
        override fun publishNavigationAction(action: NavigationAction) {}
        override fun scrollCarousel(x: Int) {}
        override fun showCapacitiesDialog(
            capacities: List<ApplianceSelectionCapacityModel>,
            selectedApplianceId: String,
            selectedTransitionData: ApplianceTransitionData?
        ): Boolean { return false }
    }

    /**
     * Bundles the tapped view with its image URL and height. It is handed to showCapacitiesDialog
     * and accepted by onCapacitySelected, but the navigation action built below does not carry it.
     */
    data class ApplianceTransitionData(
        val view: View,
        val imageUrl: String,
        val imageHeight: Int
    )

    private val _view: ApplianceSelectionV3ApplianceContract.View = _view

    /**
     * Re-evaluated on every access, so each call checks isActive again. When inactive it returns a
     * new NullView whose methods do nothing and whose dialog request returns false.
     */
    private val view: ApplianceSelectionV3ApplianceContract.View
        get() = if (_view.isActive) _view else NullView()
    private val appliances: List<ApplianceSelectionModel> = appliances
    private val eventCollector: GSEventCollector? = eventCollector
    private val currentDomainKey: String? = currentDomainKey

    override fun start() {
        eventCollector?.trackPageLoad(ApplianceSelectionV3AnalyticsPageLoad.ProductSelection)
    }

    override fun onApplianceSelected(applianceId: String, selectedTransitionData: ApplianceTransitionData?) {
        // An unknown id or null capacities leaves this null, which the elvis below turns into
        // false.
        val capacities = appliances.find { it.id == applianceId }?.capacities
        val dialogShown = capacities?.let {
            if (it.isEmpty()) {
                false
            } else {
                // The view's answer picks the path: true means a dialog was shown, so nothing is
                // published here. False, which NullView always returns, publishes immediately
                // without a capacity.
                view.showCapacitiesDialog(it, applianceId, selectedTransitionData)
            }
        } ?: false

        if (dialogShown.not()) {
            publishAppliancePacketNewDataAppliance(applianceId, selectedTransitionData)
        }
    }

    override fun onCapacitySelected(selectedApplianceId: String, selectedCapacity: ApplianceSelectionCapacityModel?, selectedTransitionData: ApplianceTransitionData?) {
        publishAppliancePacketNewDataAppliance(selectedApplianceId, selectedTransitionData, selectedCapacity)
    }

    /**
     * Positions are carousel indexes that wrap around, so the visible range can run past the end
     * of the list and start again at zero.
     */
    override fun onApplianceClicked(position: Int, firstVisiblePosition: Int, lastVisiblePosition: Int, itemsCount: Int, carouselWidth: Int) {
        var cleanIndex = position
        var cleanIndexForSort = lastVisiblePosition
        // Work case when the firstVisiblePosition is higher than lastVisiblePosition
        if (firstVisiblePosition > lastVisiblePosition) {
            // Unwraps the range into one straight line: with 10 items, first visible 8 and last
            // visible 1, the last becomes 11 and a click on 0 becomes 10.
            cleanIndexForSort += itemsCount
            if (position <= lastVisiblePosition) {
                cleanIndex += itemsCount
            }
        }
        // Lets the view know if it should scroll to left or to right:
        // compares the distance of the clicked item to the first and to the last visible item

        val shift = if (firstVisiblePosition == cleanIndexForSort) {
            // With only one visible item, the scroll goes toward whichever side the click lies on.
            Math.signum((cleanIndex - firstVisiblePosition).toDouble())
        } else {
            // Continuing the example, |10-8| - |10-11| = 1, so a carousel 1000 wide scrolls 250. A
            // click equally far from both ends gives 0 and no scroll.
            Math.signum((Math.abs(cleanIndex - firstVisiblePosition) - Math.abs(cleanIndex - cleanIndexForSort)).toDouble())
        }

        // Let view to scroll the carousel by 1/4th of its width
        view.scrollCarousel(shift.toInt() * (carouselWidth.toFloat() / 4).toInt())
    }

    override fun onDiscoverClicked() {
        val discover: ApplianceSelectionV3AnalyticsCustomEvent = ApplianceSelectionV3AnalyticsCustomEvent.ButtonTouchedInside.Discover
        eventCollector?.track(discover.toGSEvent())
        // A known domain key selects the domain-specific discover action. Otherwise the plain
        // discover action is sent.
        if (currentDomainKey != null) {
            view.publishNavigationAction(NavigationAction.DiscoverDomainAsk(currentDomainKey))
        } else {
            view.publishNavigationAction(NavigationAction.DiscoverAsk)
        }
    }

    private fun publishAppliancePacketNewDataAppliance(applianceId: String, selectedTransitionData: ApplianceTransitionData?, capacity: ApplianceSelectionCapacityModel? = null) {
        // Ids that are not in the list are still tracked, under the name UNKNOWN.
        val applianceName = appliances.find { it.id == applianceId }?.name ?: "UNKNOWN"
        val appliance: ApplianceSelectionV3AnalyticsCustomEvent = ApplianceSelectionV3AnalyticsCustomEvent.ApplianceSelection(applianceId, applianceName)
        // Tracking happens before navigation and does not depend on the view being active.
        eventCollector?.track(appliance.toGSEvent())
        view.publishNavigationAction(NavigationAction.NewData.Appliance(applianceId, capacity.toPacketModel()))
    }

    /**
     * A null capacity maps to null, so a selection made without a capacity navigates with no
     * capacity.
     */
    private fun ApplianceSelectionCapacityModel?.toPacketModel(): ApplianceCapacity? {
        return this?.let {
            ApplianceCapacity()
                .withQuantity(it.value)
                .withUnit(it.unit)
        }
    }
}
