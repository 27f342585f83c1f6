/*
 * Catalogue-scoped subtype of the collector's event class that adds nothing of its own.
 */
package com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.analytics

import com.zensavo.modeventcollector.events.GSEventImpl

internal class KitchenwareCatalogueGSEvent(type: String, destination: String) : GSEventImpl(type, destination)
