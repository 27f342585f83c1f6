/*
 * Names the pairing screens whose loading is reported, as a sealed hierarchy of singleton data
 * objects. Each object carries an elementType string that identifies the screen and a sectionLabel
 * that groups it, both fixed through the chain of parent constructors. Nested sealed classes group
 * screens by flow and by kind, so callers can test a whole group with `is`, such as any
 * OverWifi.Error. A `when` over the root is checked for exhaustiveness at compile time. Several
 * simple names repeat in different branches, so a reference must be qualified to pick the intended
 * object.
 */
package com.zensavo.modpairingiotcore.event.dictionary

/**
 * Both values are read-only and fixed at construction. The intermediate sealed classes only
 * forward their arguments upward, so the leaf object alone decides them.
 */
sealed class PairingIotPageLoad(val elementType: String, val sectionLabel: String) {
    /**
     * Distinct from OverWifiBLE.Prerequisite: the two are separate types with different
     * elementType values.
     */
    data object Prerequisite : PairingIotPageLoad("pairing_checklist", "PAIRING")

    sealed class WithWebviews(elementType: String, sectionLabel: String) : PairingIotPageLoad(
        elementType,
        sectionLabel,
    ) {
        data object AskPairingCode : WithWebviews("Pairing_Salesforce_Code", "PAIRING")

        data object FindPairingCode : WithWebviews("Pairing_Search_Association_Code", "PAIRING")

        sealed class Error(elementType: String, sectionLabel: String) : WithWebviews(
            elementType,
            sectionLabel,
        ) {
            data object Generic : Error("Pairing_General_Pairing_Fail", "PAIRING")
        }

        /**
         * Shares the elementType "Pairing_Success" with OverWifi.Congratulations, and
         * Error.Generic shares its value with ApplianceConnection.ThreeTimes. The objects stay
         * unequal as types, but anything keyed only on elementType sees a single screen for each
         * pair.
         */
        data object Success : WithWebviews("Pairing_Success", "PAIRING")
    }

    sealed class OverWifiBLE(elementType: String, sectionLabel: String) : PairingIotPageLoad(
        elementType,
        sectionLabel,
    ) {
        data object Prerequisite : OverWifiBLE("Wifi_Ble_Pairing_Introduction_Screen", "PAIRING")
    }

    sealed class OverWifi(elementType: String, sectionLabel: String) : PairingIotPageLoad(
        elementType,
        sectionLabel,
    ) {
        data object PlaceProduct : OverWifi("Pairing_Install", "PAIRING")

        data object PlaceProductHelp : OverWifi("where_put_product", "PAIRING")

        data object CheckBluetooth : OverWifi("Pairing_Check_Bluetooth", "PAIRING")

        sealed class PermissionRefusal(elementType: String, sectionLabel: String) : OverWifi(
            elementType,
            sectionLabel,
        ) {
            data object Bluetooth : PermissionRefusal("Pairing_Bluetooth_Refused", "PAIRING")

            data object Location : PermissionRefusal("Pairing_Location_Refused", "PAIRING")
        }

        data object BluetoothPermissionsRequest : OverWifi("Pairing_Ask_Bluetooth_Permissions", "PAIRING")

        data object ActivateBluetoothRequest : OverWifi("Pairing_Activate_Bluetooth", "PAIRING")

        data object CheckLocation : OverWifi("Pairing_Check_Location", "PAIRING")

        data object CheckConnectivity : OverWifi("Pairing_Check_Connectivity", "PAIRING")

        data object LocationRequest : OverWifi("Pairing_Activate_Location", "PAIRING")

        data object CheckWifi : OverWifi("Pairing_Check_Wifi", "PAIRING")

        data object SelectWifi : OverWifi("Pairing_Password_Ssid", "PAIRING")

        data object SelectWifiList : OverWifi("Pairing_Select_Wifi", "PAIRING")

        data object HotspotActivation : OverWifi("Pairing_Press_Wifi_Button", "PAIRING")

        data object HotspotConnectionWarning : OverWifi("Pairing_Accept_Join_Access_Point", "PAIRING")

        /**
         * Not the same as Error.HotspotConnection, which names the failure screen for this step.
         */
        data object HotspotConnection : OverWifi("Pairing_Access_Point_Connecting", "PAIRING")

        sealed class Error(elementType: String, sectionLabel: String) : OverWifi(
            elementType,
            sectionLabel,
        ) {
            data object BleConnection : Error("Wifi_Ble_Pairing_Ble_Error_Screen", "PAIRING")

            data object HotspotConnection : Error("Pairing_Error_Access_Point", "PAIRING")

            sealed class ApplianceConnection(elementType: String, sectionLabel: String) : Error(
                elementType,
                sectionLabel,
            ) {
                sealed class Wifi protected constructor() : ApplianceConnection("", "") {
                    // Nested here for grouping; these extend ApplianceConnection directly, not Wifi
                    data object WrongPassword : ApplianceConnection("Pairing_Wrong_Password_Ssid", "PAIRING")

                    data object ConnectionFailed : ApplianceConnection("Pairing_Wifi_Connection_Fail", "PAIRING")
                }

                data object Internet : ApplianceConnection("Pairing_Internet_Connection_Fail", "PAIRING")

                data object Iot : ApplianceConnection("Pairing_Cloud_Connection_Fail", "PAIRING")

                data object ThreeTimes : ApplianceConnection("Pairing_General_Pairing_Fail", "PAIRING")
            }
        }

        /**
         * Within OverWifi but outside Error, an unqualified ApplianceConnection names this
         * connecting-screen object. The failure group is Error.ApplianceConnection.
         */
        data object ApplianceConnection : OverWifi("Pairing_Wifi_Connecting", "PAIRING")

        /**
         * One of two objects here whose sectionLabel is "APPLIANCE" rather than "PAIRING";
         * ApplianceNaming is the other.
         */
        data object ApplianceSelection : OverWifi("Appliance_Product_Selection", "APPLIANCE")

        data object ChooseName : OverWifi("Pairing_Appliance_Name", "PAIRING")

        data object ApplianceNaming : OverWifi("Appliance_Rename_Product", "APPLIANCE")

        data object Congratulations : OverWifi("Pairing_Success", "PAIRING")

        data object SwitchOn : OverWifi("Pairing_Switch_On", "PAIRING")

        data object VideoHowTo : OverWifi("Pairing_Video_How_To", "PAIRING")
    }

    /**
     * Sits directly under the root, so it belongs to none of the flow groups, and no `is` test on
     * WithWebviews, OverWifiBLE or OverWifi matches it.
     */
    data object Unknown : PairingIotPageLoad("unknown", "PAIRING")
}
