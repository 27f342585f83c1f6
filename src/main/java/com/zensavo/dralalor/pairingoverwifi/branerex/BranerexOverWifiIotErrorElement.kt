/*
 * Defines the IoT errors of this over-Wifi pairing flow as singleton objects. Each one passes a
 * code, a name and a description to GlobalFlowErrorElement.Iot. The codes come in groups that
 * share all but their last digits. Within a group, the code ending in 01 is the one for failing to
 * get the IoT Manager for that step.
 */
package com.zensavo.dralalor.pairingoverwifi.branerex

import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement

/**
 * The class is abstract, so only the nested objects serve as instances. Being data objects, they
 * compare equal by type and print their own name.
 */
abstract class BranerexOverWifiIotErrorElement(errCode: String, errName: String, errDesc: String) : GlobalFlowErrorElement.Iot(errCode, errName, errDesc) {
    data object InitializePairingFailed : BranerexOverWifiIotErrorElement("32300", "InitializePairingFailed", "Failed to initialize pairing.")
    data object GetIotManagerToInitializePairingFailed : BranerexOverWifiIotErrorElement("32301", "GetIotManagerToInitializePairingFailed", "Failed to get the IoT Manager to initialize pairing.")
    data object CheckPairingStatusFailed : BranerexOverWifiIotErrorElement("32400", "CheckPairingStatusFailed", "Failed to check the pairing status.")
    data object GetIotManagerToCheckPairingStatusFailed : BranerexOverWifiIotErrorElement("32401", "GetIotManagerToCheckPairingStatusFailed", "Failed to get the IoT Manager to send request to check the pairing status.")
    data object RegisterDeviceFailed : BranerexOverWifiIotErrorElement("32200", "RegisterDeviceFailed", "Failed to register device on Branerex IOT server.")
    data object GetIotManagerToRegisterDeviceFailed : BranerexOverWifiIotErrorElement("32201", "GetIotManagerToRegisterDeviceFailed", "Failed to get the IoT Manager to send register device request on Branerex IOT server.")
    data object GetSTSKOnDCPFailed : BranerexOverWifiIotErrorElement("32100", "GetSTSKOnDCPFailed", "Failed to retrieve STSK token on DCP.")
    /**
     * ApplianceConnectionErrorHandler records this element in mode 2.
     */
    data object CreateRobotOnDCPFailed : BranerexOverWifiIotErrorElement("32700", "CreateRobotOnDCPFailed", "Failed to create the robot on DCP server.")
}
