/*
 * Turns a custom analytics event into a GS event for one fixed destination, keeping its type and
 * params.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.analytics

internal fun ApplianceSelectionV3AnalyticsCustomEvent.toGSEvent(): ApplianceSelectionGSEvent {
    return ApplianceSelectionGSEvent(
        type = type,
        destination = "FENLAVEL_SEBANALYTICS"
    ).apply {
        parameters.putAll(params)
    }
}
