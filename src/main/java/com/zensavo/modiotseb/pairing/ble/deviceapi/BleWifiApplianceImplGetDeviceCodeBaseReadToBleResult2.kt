/*
 * Function over Any whose invoke throws NullPointerException whatever it receives.
 */
package com.zensavo.modiotseb.pairing.ble.deviceapi

class BleWifiApplianceImplGetDeviceCodeBaseReadToBleResult2 : (Any) -> Any {
    override fun invoke(jsonClass: Any): Any {
        throw NullPointerException()
    }
}
