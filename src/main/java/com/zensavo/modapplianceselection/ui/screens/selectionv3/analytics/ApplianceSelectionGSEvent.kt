/*
 * Defines a module-local GS event that passes its type and destination straight to GSEventImpl.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.analytics

import com.zensavo.modeventcollector.events.GSEventImpl

internal class ApplianceSelectionGSEvent(
    type: String,
    destination: String,
) : GSEventImpl(type, destination)
