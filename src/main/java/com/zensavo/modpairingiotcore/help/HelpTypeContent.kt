/*
 * Kinds of help a pairing step can ask for; HelpLink parcels these by ordinal, so their order
 * matters.
 */
package com.zensavo.modpairingiotcore.help

enum class HelpTypeContent {
    CHECK_LOCATION,
    CHECK_WIFI,
    CHECK_LOCATION_REFUSAL,
    CHECK_BLUETOOTH_REFUSAL,
    ASSOCIATION_MODE_ACTIVATION,
    HOTSPOT_CONNECTION_WIFI_ERROR,
    SELECT_WIFI_LIST,
    APPLIANCE_CONNECTION_ERROR,
    APPLIANCE_CONNECTION_ERROR_AFTER_SALES,
    FIND_PAIRING_CODE
}
