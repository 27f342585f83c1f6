/*
 * Contract for the navigation bus: publish takes a whole packet, yet packetStream yields only
 * Actions, exposed as a relay that also accepts input.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.gateway

import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacket
import com.jakewharton.rxrelay2.PublishRelay

interface ApplianceSelectionV3NavigationGateway {

    fun publish(packet: ApplianceSelectionV3NavigationPacket)

    val packetStream: PublishRelay<ApplianceSelectionV3NavigationPacket.Action>
}
