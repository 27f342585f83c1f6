/*
 * Maps each event type to its key string. Most keys are the name with underscores between words,
 * but DISCONNECTFROMAPPLIANCE has "DISCONNECT_TO_APPLIANCE" and PAIRING_IOT_ERROR has
 * "PAIRING_ERROR".
 */
package com.zensavo.dralalor.analytics

enum class EventType(val key: String) {
    UNKNOWN("UNKNOWN"),
    APPBECOMEACTIVE("APP_BECOME_ACTIVE"),
    CONNECTTOAPPLIANCE("CONNECT_TO_APPLIANCE"),
    DISCONNECTFROMAPPLIANCE("DISCONNECT_TO_APPLIANCE"),
    LOSTPASSWORD("LOST_PASSWORD"),
    MOBILELOGIN("MOBILE_LOGIN"),
    MOBILELOGOUT("MOBILE_LOGOUT"),
    SCHEDULE("SCHEDULE"),
    STATISTICS("STATISTICS"),
    BUTTONTOUCHEDINSIDE("BUTTON_TOUCHED_INSIDE"),
    DISPLAYELEMENT("DISPLAY_ELEMENT"),
    UPDATEPROFILE("UPDATE_PROFILE"),
    ROBOT_STATUS("ROBOT_STATUS"),
    PAIRING_IOT_ERROR("PAIRING_ERROR"),
    SFMC_NOTIFICATION("SFMC_NOTIFICATION");

    companion object
}
