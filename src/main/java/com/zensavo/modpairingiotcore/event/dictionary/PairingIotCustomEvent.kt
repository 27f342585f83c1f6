/*
 * Defines the closed set of pairing-flow events, each a fixed event name plus a map of string
 * parameters, both fixed when the superclass constructor runs. Subtypes choose the name and build
 * the parameters there, so an instance carries no logic beyond these two values. Nested sealed
 * classes group button taps: each layer forwards an id down to ButtonTouchedInside, which turns it
 * into the single "action" parameter. Data classes carry user-supplied values into their
 * parameters; objects carry constants.
 */
package com.zensavo.modpairingiotcore.event.dictionary

import com.zensavo.modpairingiotcore.event.EventType
import com.zensavo.modpairingiotcore.event.PairingErrorType

@SuppressWarnings("MatchingDeclarationName")
sealed class PairingIotCustomEvent(
    val eventName: String,
    val parameters: Map<String, String?>
) {


    /**
     * Uses the event name "unknown" with an empty parameter map, unlike the button-level Unknown
     * objects, which keep the button event name.
     */
    data object Unknown : PairingIotCustomEvent("unknown", mapOf())

    /**
     * The map always holds "error_type" from type.value and holds "error_message" only when a
     * message is given, so it has one or two entries.
     */
    class Error(
        type: PairingErrorType,
        message: String?
    ) : PairingIotCustomEvent(
        eventName = "PAIRING_ERROR",
        parameters = mutableMapOf<String, String?>("error_type" to type.value).apply {
            /**
             * A null message leaves the key absent rather than mapped to null; for example,
             * Error(type, null) yields only {"error_type" to type.value}.
             */
            if (message != null) {
                put("error_message", message)
            }
        }
    )

    /**
     * Its "action" value is the same string that SupportChatTouched sends as its button id, but
     * the event name here comes from EventType rather than the button event name.
     */
    data object SupportChatDisplayed : PairingIotCustomEvent(
        eventName = EventType.DISPLAY_ELEMENT.key,
        parameters = mapOf(
            "action" to "chat_pairing_error"
        )
    )

    /**
     * Every subtype shares the event name BUTTON_TOUCHED_INSIDE and differs only in the "action"
     * value; because buttonId is nullable, "action" can map to null.
     */
    sealed class ButtonTouchedInside(buttonId: String?) :
        PairingIotCustomEvent(
            eventName = "BUTTON_TOUCHED_INSIDE",
            parameters = mapOf("action" to buttonId)
        ) {

        /*
        ------------
        Generic action
        ------------
         */
        sealed class ActionButton(actionButtonId: String) : ButtonTouchedInside(actionButtonId) {

            data object ApplianceNamingValidate : ActionButton("validate_appliance")

            /*
            ------------
            Prerequisite
            ------------
             */
            data object Prerequisite : ActionButton("pairing_start")

            @SuppressWarnings("MatchingDeclarationName")
            data object PlaceProductHelpUnderstood :
                ActionButton("where_put_product_understood")

            /*
            ------------
            WIFI Selection
            ------------
             */
            data object SelectWifi : ActionButton("connect_to_wifi")

            /*
            ------------
            Appliance Connection Error Action
            ------------
             */
            sealed class Error(actionButtonId: String) : ActionButton(actionButtonId) {

                /**
                 * All six retry objects send the identical "retry" action, so their emitted events
                 * cannot be told apart; only the Kotlin type distinguishes them.
                 */
                data object BleConnectionRetry : Error("retry")

                data object ApplianceConnectionIotRetry :
                    Error("retry")

                data object ApplianceConnectionWifiRetry :
                    Error("retry")

                data object ApplianceConnectionInternetRetry :
                    Error("retry")

                data object ApplianceConnectionThreeTimesRetry :
                    Error("retry")

                data object HotspotConnectionRetry :
                    Error("retry")
            }


            /**
             * Emits BUTTON_TOUCHED_INSIDE with action "unknown", not the top-level Unknown event.
             */
            data object Unknown : ActionButton("unknown")

            /*
            ------------
            Congratulations
            ------------
             */
            data object Congratulations : ActionButton("lets_begin")
        }

        /*
        ------------
        Ble Connexion
        ------------
         */
        data object CheckBluetoothPermissionsGranted :
            ButtonTouchedInside("pairing_ble_permissions_granted")

        // Differs from CheckLocationForeverRefused further down, which has its own
        // "no_longer_asked_location" id for the location case.
        data object CheckBluetoothPermissionsRefused :
            ButtonTouchedInside("pairing_ble_permissions_rejected")


        // Follow-up buttons shown after Bluetooth permissions are refused.
        sealed class CheckBluetoothRefusal(id: String) : ButtonTouchedInside(id) {

            @SuppressWarnings("MatchingDeclarationName")
            data object GoToSettings :
                CheckBluetoothRefusal("go_to_bluetooth_settings")

            data object Help :
                CheckBluetoothRefusal("activate_bluetooth_permissions_manually")
        }

        data object SelectOtherWifi : ButtonTouchedInside("select_other_wifi")

        data object CheckLocationForeverRefused :
            ButtonTouchedInside("no_longer_asked_location")


        sealed class CheckLocationRefusal(id: String) : ButtonTouchedInside(id) {

            @SuppressWarnings("MatchingDeclarationName")
            data object GoToSettings : CheckLocationRefusal("go_to_location_settings")

            data object Help :
                CheckLocationRefusal(id = "activate_sharing_location_manually")
        }

        // The location services dialog of the location check: open the settings or cancel.
        sealed class CheckLocationGpsService(id: String) : ButtonTouchedInside(id) {
            data object settingsGPSService : CheckLocationGpsService("go_to_gps_service_settings")

            data object cancelGPSService : CheckLocationGpsService("cancel_gps_service")
        }

        // Sends the same "where_put_product" action as HelpLink.Prerequisite, so these two produce
        // identical events.
        data object PlaceProduct : ButtonTouchedInside("where_put_product")

        /*
        ------------
        Wifi Ble
        ------------
         */
        sealed class WifiBleActionButton : ButtonTouchedInside(null) {

            /**
             * StartPairing extends ActionButton, not WifiBleActionButton, so it sends
             * "wifi_ble_pairing_start" rather than the null id this enclosing class passes.
             */
            data object StartPairing : ActionButton("wifi_ble_pairing_start")
        }

        /*
        ------------
        Help
        ------------
         */
        sealed class HelpLink(id: String) : ButtonTouchedInside(id) {

            data object Prerequisite : HelpLink("where_put_product")

            data object SelectWifiList : HelpLink("dont_find_wifi")

            @SuppressWarnings("MatchingDeclarationName")
            data object Unknown : HelpLink("unknown")

            data object CheckWifi : HelpLink("check_wifi")

            /**
             * ApplianceConnectionWifi, ApplianceConnectionInternet and HotspotConnection all send
             * "cant_connect_my_product"; only ApplianceConnectionThreeTimes sends a different id.
             */
            sealed class Error(id: String) : HelpLink(id) {

                data object ApplianceConnectionWifi : Error("cant_connect_my_product")

                data object ApplianceConnectionInternet : Error("cant_connect_my_product")

                data object ApplianceConnectionThreeTimes :
                    Error("after_sales_service")

                data object HotspotConnection : Error("cant_connect_my_product")
            }

            data object CheckLocation : HelpLink("why_share_location")

            data object CheckConnectivity : HelpLink("check_connectivity")

            data object HotspotActivation : HelpLink("need_help")
        }

        @SuppressWarnings("MatchingDeclarationName")
        data object SupportChatTouched : ButtonTouchedInside("chat_pairing_error")
    }

    /**
     * selection_from is derived from the flag: true gives "nearby_selection", false gives
     * "full_list".
     */
    data class ApplianceTileClicked(
        val applianceKey: String,
        val applianceName: String,
        val isFromAutoDetection: Boolean
    ) : PairingIotCustomEvent(
        eventName = "APPLIANCE_MY_APPLIANCE",
        parameters = mapOf(
            "appliance_id" to applianceKey,
            "appliance_name" to applianceName,
            "selection_from" to if (isFromAutoDetection) "nearby_selection" else "full_list"
        )
    )

    /**
     * The nickname is sent unchanged as the only parameter.
     */
    data class ApplianceRenamed(val applianceNickname: String) :
        PairingIotCustomEvent(
            eventName = "APPLIANCE_NICKNAME",
            parameters = mapOf("nickname" to applianceNickname)
        )
}
