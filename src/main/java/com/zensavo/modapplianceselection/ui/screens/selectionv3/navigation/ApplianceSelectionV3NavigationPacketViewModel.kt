/*
 * Gives UI code a ViewModel-scoped handle on the navigation gateway: dispatch pushes a whole
 * packet in, while packets exposes the gateway's stream of bare Actions, so subscribers never see
 * the source tag.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation

import androidx.lifecycle.ViewModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.gateway.ApplianceSelectionV3NavigationGateway
import io.reactivex.Observable

internal class ApplianceSelectionV3NavigationPacketViewModel(val navigationGateway: ApplianceSelectionV3NavigationGateway) : ViewModel() {

    val packets: Observable<ApplianceSelectionV3NavigationPacket.Action> = navigationGateway.packetStream

    fun dispatch(packet: ApplianceSelectionV3NavigationPacket) {
        navigationGateway.publish(packet)
    }
}
