/*
 * Builds a ContactGSEvent of type BUTTON_TOUCHED_INSIDE and copies the button event's params into
 * its parameters.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.analytics

fun ContactAnalyticsCustomEvent.ButtonTouchedInside.toGsEvent() = ContactGSEvent("BUTTON_TOUCHED_INSIDE", "FENLAVEL_SEBANALYTICS").also {
    it.parameters.putAll(params)
}
