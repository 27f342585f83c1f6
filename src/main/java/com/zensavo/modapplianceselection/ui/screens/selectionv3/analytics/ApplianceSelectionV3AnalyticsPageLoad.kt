package com.zensavo.modapplianceselection.ui.screens.selectionv3.analytics

import com.zensavo.modeventcollector.events.GSPageLoadEvent

/** Base class for all analytics page load event. Can be used to trigger a PageLoad event. */
internal abstract class ApplianceSelectionV3AnalyticsPageLoad internal constructor(
    elementType: String,
    elementId: String,
) : GSPageLoadEvent(
        elementType,
        elementId,
    ) {
    /** Represents a page displaying product list. */
    internal object ProductSelection : ApplianceSelectionV3AnalyticsPageLoad(
            elementType = "APPLIANCE",
            elementId = "Appliance_Product_Selection",
        )

    /** Represents a page displaying the list of domains. */
    internal object DomainSelection : ApplianceSelectionV3AnalyticsPageLoad(
            elementType = "APPLIANCE",
            elementId = "Appliance_Domain_Selection",
        )

    /** Represents a page displaying the list of families. */
    internal object FamilySelection : ApplianceSelectionV3AnalyticsPageLoad(
            elementType = "APPLIANCE",
            elementId = "Appliance_Family_Selection",
        )

    /** Represents the page for renaming a product. */
    internal object RenameProduct : ApplianceSelectionV3AnalyticsPageLoad(
            elementType = "APPLIANCE",
            elementId = "Appliance_Rename_Product",
        )
}
