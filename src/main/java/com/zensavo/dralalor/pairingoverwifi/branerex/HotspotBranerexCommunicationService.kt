/*
 * Bundles the Wi-Fi data source with the pairing error handler; the robot command callbacks record
 * failures through that handler.
 */
package com.zensavo.dralalor.pairingoverwifi.branerex

import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource

class HotspotBranerexCommunicationService(val wifiDataSource: PairingIotWifiDataSource,
                                        val pairingErrorHandler: PairingErrorHandler)
