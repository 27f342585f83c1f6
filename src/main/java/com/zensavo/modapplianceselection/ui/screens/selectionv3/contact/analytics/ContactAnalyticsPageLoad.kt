/*
 * Page-load analytics events: each subclass fixes the element type and element id that are passed
 * on to GSPageLoadEvent.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.analytics

import com.zensavo.modeventcollector.events.GSPageLoadEvent

sealed class ContactAnalyticsPageLoad(elementType: String, elementId: String) :
    GSPageLoadEvent(elementType, elementId) {
    /**
     * This is the object the contact view model tracks on Create.
     */
    object NotFoundProduct : ContactAnalyticsPageLoad("ONBOARDING", "Do_Not_Find_Product_Onboarding")
}
