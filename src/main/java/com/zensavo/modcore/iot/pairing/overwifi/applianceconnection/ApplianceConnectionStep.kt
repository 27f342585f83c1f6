/*
 * Names the three stages that appliance connection progress reports.
 */
package com.zensavo.modcore.iot.pairing.overwifi.applianceconnection

enum class ApplianceConnectionStep {
    CONNECTING,
    LINKING,
    SECURING
}
