package com.zensavo.modpairingiotoverwifi.analytics

import com.zensavo.modeventcollector.events.GSPageLoadEvent

class PairingOverWifiBLEAnalyticsDictionary {
    /**
     * Each event carries a mutable parameter map that starts with its "action" entry.
     */
    sealed class CustomEvent(val params: MutableMap<String, Any?>) {

        // Event on entering a screen
        class LoadScreen protected constructor() : GSPageLoadEvent(null, null)

        // Event when clicking button
        // Params action : String -> Name of the action
        sealed class ButtonTouchedInside(action: String, val extraParams: Map<String, Any?> = mapOf()) :
            CustomEvent(
                params = mutableMapOf<String, Any?>("action" to action).also { it.putAll(extraParams) }
            ) {
            // Triggers when the user clicks the cross on the introduction screen
            class CrossClick(origin: String) : ButtonTouchedInside(origin,
                mapOf()) {
                companion object {
                    /**
                     * Shared instance whose action is the introduction-screen cross.
                     */
                    val instance = CrossClick("wifi_ble_pairing_introduction_cross")
                }
            }

            // Triggers when the user clicks the start pairing button
            class StartClick(origin: String) :
                ButtonTouchedInside(origin){
                companion object {
                    /**
                     * Shared instance whose action is the start-pairing button.
                     */
                    val instance = StartClick("wifi_ble_pairing_start")
                }
            }
        }
    }
}
