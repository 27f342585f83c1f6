/*
 * Contract for publishing an appliance selection packet tagged with the caller's source string.
 */
package com.zensavo.dralalor.appconfig.usecase

interface PublishApplianceSelectionPacketUseCase {

    fun publish(packetSource: String)

}
