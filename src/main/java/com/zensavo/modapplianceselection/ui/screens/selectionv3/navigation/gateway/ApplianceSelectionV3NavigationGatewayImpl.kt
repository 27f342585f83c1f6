/*
 * Implements the bus with one PublishRelay: publish logs each action with its packet's source
 * through Timber, then emits the action only to current subscribers, since a PublishRelay keeps no
 * history and never terminates.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.gateway

import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacket
import com.jakewharton.rxrelay2.PublishRelay
import timber.log.Timber

class ApplianceSelectionV3NavigationGatewayImpl : ApplianceSelectionV3NavigationGateway {

    val packetRelay = PublishRelay.create<ApplianceSelectionV3NavigationPacket.Action>()

    override val packetStream: PublishRelay<ApplianceSelectionV3NavigationPacket.Action> = packetRelay

    override fun publish(packet: ApplianceSelectionV3NavigationPacket) {
        val action = packet.action
        Timber.d("New ApplianceSelectionV3Navigation Action ($action) from ${packet.source}")
        packetRelay.accept(action)
    }
}
