/*
 * Names the image and animation slots of the over-Wi-Fi pairing flow whose pictures can be
 * replaced, grouped by screen from naming and switching on through pairing, followed by the error
 * screens.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.dictionary

/**
 * The constants carry no properties, so only their names and ordinals distinguish them, and
 * reordering them changes every ordinal.
 */
internal enum class OverWifiOverriddenImageAndAnimationKeys {
    // Choose name
    CHOOSE_NAME,

    // Switch on
    SWITCH_ON,

    // Video how to
    VIDEO_HOW_TO,

    // Place product
    PLACE_PRODUCT,
    PLACE_PRODUCT_HELP,

    // Hotspot connection warning
    HOTSPOT_ACTIVATION,

    // Product connection
    PRODUCT_CONNECTION_ANIMATION,
    PRODUCT_CONNECTION_PRODUCT,

    // Authorization
    AUTHORIZATION_LOCATION,
    AUTHORIZATION_BLE,

    // Appliance connection
    APPLIANCE_CONNECTION_TO_WIFI_ANIMATION,
    APPLIANCE_CONNECTION_TO_WIFI_PRODUCT,
    APPLIANCE_CONNECTION_CONNECTING,
    APPLIANCE_CONNECTION_SECURING,
    APPLIANCE_CONNECTION_LINKING,

    // Association code
    ASSOCIATION_CODE_ANIMATION,

    // Congratulations
    CONGRATULATIONS_ANIMATION,
    CONGRATULATIONS_PRODUCT,

    // Pairing
    PAIRING,

    // Errors
    HOTSPOT_CONNECTION_ERROR_REBOOT,
    PRODUCT_CONNECTION_ERROR_RESET,
    BOX_CONNECTION_ERROR_RESET,
    DATA_CONNECTION_ERROR,
    WIFI_HOME_CONNECTION_ERROR,
    PROXY_CONNECTION_ERROR,
    APPLIANCE_CONNECTION_ERROR_WIFI_REBOOT,
    APPLIANCE_CONNECTION_ERROR_IOT_REBOOT,
    APPLIANCE_CONNECTION_ERROR_IOT_RESET,
    APPLIANCE_CONNECTION_ERROR_THREE_TIMES,
    APPLIANCE_CONNECTION_ADVICE,
    /**
     * The hotspot-lost error view model asks for this slot with the literal string
     * "APPLIANCE_KEEP_PHONE_CLOSE", so renaming this constant does not cause a compile error
     * there.
     */
    APPLIANCE_KEEP_PHONE_CLOSE,
    APPLIANCE_GENERAL_POPUP,
    APPLIANCE_ERROR_RESET_PRODUCT,
    APPLIANCE_ERROR_UNPLUG,
    APPLIANCE_ERROR_PHONE_RESTART,
    ERROR_WIFI_WRONG_PASSWORD
}
