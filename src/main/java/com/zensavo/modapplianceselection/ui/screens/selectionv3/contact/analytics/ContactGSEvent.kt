/*
 * A GSEventImpl with no added behavior, which toGsEvent builds from a type and a destination.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.analytics

import com.zensavo.modeventcollector.events.GSEventImpl

class ContactGSEvent(type: String, destination: String) : GSEventImpl(type, destination)
