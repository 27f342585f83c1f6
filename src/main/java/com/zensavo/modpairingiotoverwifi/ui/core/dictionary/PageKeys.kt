/*
 * Maps each screen of the pairing flow to a fixed readable string in key, grouped by stage from
 * start and onboarding through permissions, Wi-Fi and appliance steps to pairing and finish.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.dictionary

/**
 * Global values for page keys.
 */
enum class PageKeys(val key: String) {
    // Start
    CHOOSE_NAME("Choose name"),
    SWITCH_ON("Switch On"),
    VIDEO_HOW_TO("Video how to"),

    // Onboarding
    PLACE_PRODUCT("Place product"),
    PLACE_PRODUCT_HELP("Place product help"),

    // Permissions
    CHECK_LOCATION("Check location"),
    CHECK_WIFI("Check wifi"),
    CHECK_BLUETOOTH("Check bluetooth"),
    CHECK_CONNECTIVITY("Check connectivity"),
    PERMISSIONS_REFUSAL("Permissions refusal"),

    // onboarding
    HOTSPOT_CONNECTION_WARNING("Hotspot connection warning"),
    ASSOCIATION_MODE_ACTIVATION("Association mode activation"),
    PRODUCT_CONNECTION("Product connection"),

    // Wifi
    SELECT_WIFI("Select Wi-Fi"),
    SELECT_WIFI_LIST("Select Wi-Fi list"),
    APPLIANCE_CONNECTION("Appliance connection"),

    // Appliance
    APPLIANCE_SELECTION("Appliance selection"),
    APPLIANCE_NAMING("Appliance naming"),

    // Pairing
    CONGRATULATIONS("Congratulations"),
    FIND_PAIRING_CODE("Find pairing code"),
    ASK_PAIRING_CODE("Ask pairing code"),
    PAIRING("Pairing"),

    // Finish
    PAIRING_SUCCESS("Pairing success"),
    PREREQUISITES("Prerequisites");
}
