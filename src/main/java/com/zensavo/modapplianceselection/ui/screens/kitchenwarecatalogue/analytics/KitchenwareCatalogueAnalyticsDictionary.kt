/*
 * Converts an analytics event into a collector event that keeps its type, uses a fixed destination
 * and copies its parameters.
 */
package com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.analytics

internal fun KitchenwareCatalogueAnalyticsCustomEvent.toGSEvent(): KitchenwareCatalogueGSEvent =
    KitchenwareCatalogueGSEvent(this.type, "FENLAVEL_SEBANALYTICS").apply {
        parameters.putAll(this@toGSEvent.paramsMap)
    }
