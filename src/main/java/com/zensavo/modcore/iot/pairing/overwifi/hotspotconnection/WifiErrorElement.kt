package com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection

/**
 * The Wi-Fi error a product connection reports when it joins a network
 * (`ProductConnectionContract.Service.connectToWifi`); no caller reads a member of it.
 */
class WifiErrorElement
