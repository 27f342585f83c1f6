/*
 * Builds a fixed catalogue of pairing-flow errors as a tree of singleton objects, each holding a
 * code string, a dotted label and a readable description. Each level of the tree adds its own
 * segment to the label while passing the arguments up to the root constructor, so the final label
 * records the path through the hierarchy. The codes follow the same grouping: 1xxxx for hotspot
 * errors and 2xxxx for appliance errors, with the next digits naming the step. Hotspot and
 * Appliance are sealed, so a when over them can be exhaustive, while Iot stays abstract like Ble.
 */
package com.zensavo.modcore.iot.pairing.global.error

/**
 * All three values are set once at construction; errorLabel already holds every prefix added by
 * the subclasses on the way up.
 */
sealed class GlobalFlowErrorElement(val errorCode: String, val errorLabel: String, val errorDescription: String) {

    /**
     * Ble labels get no prefix, unlike the other categories. Abstract rather than sealed, so the
     * BLE pairing errors of a robot family may be declared in its own module.
     */
    abstract class Ble(errorCode: String, errorLabel: String, errorDescription: String) : GlobalFlowErrorElement(errorCode, errorLabel, errorDescription)

    /**
     * Adds "Hotspot" after any inner level has added its segment. For Hotspot.WifiScan.Timeout,
     * WifiScan first turns "Timeout" into "WifiScan.Timeout", and this class then gives
     * "Hotspot.WifiScan.Timeout".
     */
    sealed class Hotspot(errorCode: String, errorLabel: String, errorDescription: String) : GlobalFlowErrorElement(errorCode, errorLabel.prefixLabel("Hotspot"), errorDescription) {

        /**
         * Hotspot scans use 107xx; the appliance scans below reuse the same names under 206xx,
         * with HotspotWifiNotFound (10703) matching HomeWifiNotFound (20603).
         */
        sealed class WifiScan(errorCode: String, errorLabel: String, errorDescription: String) :
            Hotspot(errorCode, errorLabel.prefixLabel("WifiScan"), errorDescription) {
            object StartScanFailed : WifiScan("10701", "StartScanFailed", ("The system failed to start a Wifi scan. Maybe the WiFi is disabled, the user denied permission for Android, or the maximum scan limit per duration has been reached."))

            object Timeout : WifiScan("10702", "Timeout", "The Wifi scan ended because of a timeout without any result.")

            object HotspotWifiNotFound : WifiScan("10703", "HotspotWifiNotFound", "The Wifi scan ended successfully but the appliance hotspot was not found during the Wifi scan.")
        }

        object InitProductConnectionFailed : Hotspot("10500", "InitProductConnectionFailed", "Unable to initialize the product connection after the hotspot has been joined")

        object HotspotConnectionLost : Hotspot("10600", "HotspotConnectionLost", "Hotspot connection was lost before appliance's connection to home wifi")

        object DisconnectedFromHotspot : Hotspot("10200", "DisconnectedFromHotspot", "The phone seems disconnected from appliance hotspot") {}

        /**
         * All three subtypes share the label "Hotspot.UnableToJoinHotspot" and this description.
         * Only the code, 10101 to 10103, tells them apart, so anything that needs to separate them
         * must read errorCode or the object type.
         */
        sealed class UnableToJoinHotspot(errorCode: String) : Hotspot(errorCode, "UnableToJoinHotspot", "The system failed to join the appliance hotspot. Maybe the hotspot is disabled or not ready to accept a new connection (or the user denied connection for Android)."){
            object FromHotspotConnection :
                UnableToJoinHotspot("10101")

            object FromWifiList : UnableToJoinHotspot("10102")

            object FromApplianceConnection : UnableToJoinHotspot("10103")
        }
    }

    /**
     * Unlike Ble, Iot labels get the "Iot" prefix; no subclass of it is declared in this file.
     */
    abstract class Iot(errorCode: String, errorLabel: String, errorDescription: String) : GlobalFlowErrorElement(errorCode, errorLabel.prefixLabel("Iot"), errorDescription)

    sealed class Appliance(errorCode: String, errorLabel: String, errorDescription: String) :
        GlobalFlowErrorElement(errorCode, errorLabel.prefixLabel("Appliance"), errorDescription) {

        /**
         * Appliance scans use codes 206xx, and their labels read "Appliance.WifiScan.<name>".
         */
        sealed class WifiScan(errorCode: String, errorLabel: String, errorDescription: String) :
            Appliance(errorCode, errorLabel.prefixLabel("WifiScan"), errorDescription) {
            object StartScanFailed : WifiScan("20601", "StartScanFailed", ("The system failed to start a Wifi scan. Maybe the WiFi is disabled, the user denied permission for Android, or the maximum scan limit per duration has been reached."))

            object Timeout : WifiScan("20602", "Timeout", "The Wifi scan ended because of a timeout without any result.")

            object HomeWifiNotFound : WifiScan("20603", "HomeWifiNotFound", "The Wifi scan ended successfully but the home wifi was not found during the Wifi scan.")
        }

        /**
         * The three request families share one scheme in the last two digits: 01 hotspot not
         * reachable, 02 no internet, 03 out of range, 04 wrong credentials, 05 certificate, 06
         * unknown iot, 10 generic. The middle digit picks the request: 2 for connect, 3 for
         * get-connected, 4 for pair.
         */
        sealed class ConnectRequestFailed(errorCode: String, errorLabel: String, errorDescription: String) :
            Appliance(errorCode, errorLabel.prefixLabel("ConnectRequestFailed"), errorDescription) {
            object HotspotNotReachable : ConnectRequestFailed("20201", "HotspotNotReachable", "The hotspot is not reachable, so it can't deliver an answer.")
            object NoInternetAccess : ConnectRequestFailed("20202", "NoInternetAccess", ("The product failed to access internet."))
            object OutOfRange : ConnectRequestFailed("20203", "OutOfRange", "The wifi network seems too far from product.")
            object WifiWrongCredentials : ConnectRequestFailed("20204", "WifiWrongCredentials", "The password seems invalid for selected SSID.")
            object IotCertificateError : ConnectRequestFailed("20205", "IotCertificateError", "The certificate used to register the product on iot is invalid.")
            object IotUnknownError : ConnectRequestFailed("20206", "IotUnknownError", "The product failed to perform iot registration")
            object GenericError : ConnectRequestFailed("20210", "GenericError", "Generic error returned by product.\t")
        }

        /**
         * Pair request failures use 204xx; OutOfRange, for example, gets code 20403 and the label
         * "Appliance.PairRequestFailed.OutOfRange".
         */
        sealed class PairRequestFailed(errorCode: String, errorLabel: String, errorDescription: String) :
            Appliance(errorCode, errorLabel.prefixLabel("PairRequestFailed"), errorDescription) {

            object HotspotNotReachable : PairRequestFailed("20401", "HotspotNotReachable", "The hotspot is not reachable, so it can't deliver an answer.")
            object NoInternetAccess : PairRequestFailed("20402", "NoInternetAccess", "The product failed to access internet.")
            object OutOfRange : PairRequestFailed("20403", "OutOfRange", "The wifi network seems too far from product.")
            object WifiWrongCredentials : PairRequestFailed("20404", "WifiWrongCredentials", "The password seems invalid for selected SSID.")
            object IotCertificateError : PairRequestFailed("20405", "IotCertificateError", "The certificate used to register the product on iot is invalid.")
            object IotUnknownError : PairRequestFailed("20406", "IotUnknownError", "The product failed to perform iot registration.")
            object GenericError : PairRequestFailed("20410", "GenericError", "Generic error returned by product.")
        }

        /**
         * With no nested level, the label is only "Appliance.WaitForInternetConnection".
         */
        object WaitForInternetConnection : Appliance("20500", "WaitForInternetConnection", "Failed to reach internet after being disconnected from appliance hotspot.")

        /**
         * Get-connected failures use 203xx, with the same last-two-digit scheme as the connect and
         * pair requests.
         */
        sealed class GetConnectedRequestFailed(errorCode: String, errorLabel: String, errorDescription: String) :
            Appliance(errorCode, errorLabel.prefixLabel("GetConnectedRequestFailed"), errorDescription) {
            object HotspotNotReachable : GetConnectedRequestFailed("20301", "HotspotNotReachable", "The hotspot is not reachable, so it can't deliver an answer.")
            object NoInternetAccess : GetConnectedRequestFailed("20302", "NoInternetAccess", "The product failed to access internet.")
            object OutOfRange : GetConnectedRequestFailed("20303", "OutOfRange", "The wifi network seems too far from product.")
            object WifiWrongCredentials : GetConnectedRequestFailed("20304", "WifiWrongCredentials", "The password seems invalid for selected SSID.")
            object IotCertificateError : GetConnectedRequestFailed("20305", "IotCertificateError", "The certificate used to register the product on iot is invalid.")
            object IotUnknownError : GetConnectedRequestFailed("20306", "IotUnknownError", "The product failed to perform iot registration.")
            object GenericError : GetConnectedRequestFailed("20310", "GenericError", "Generic error returned by product.")
        }

        /**
         * Code 20100 is the lowest appliance code; it takes only the "Appliance" prefix.
         */
        object GetWifiListRequestFailed : Appliance("20100", "GetWifiListRequestFailed", "The request to get the list of scanned wifi network failed (timeout probably)")
    }
}
