/*
 * Each constant names an error page and carries its string key in key. Most keys repeat the
 * constant name in lowercase, but PAIRING_ERROR and LANG_ERROR hold spaced, capitalised text, so
 * any comparison against key must use that exact text.
 */
package com.zensavo.modcore.iot.pairing.global.error

enum class ErrorPageKeys(val key: String) {

    SELECT_WIFI_LIST_CONNECTION_ERROR("select_wifi_list_connection_error"),
    PRODUCT_CONNECTION_ERROR("product_connection_error"),
    HOTSPOT_CONNECTION_ERROR("hotspot_connection_error"),
    HOTSPOT_CONNECTION_LOST_ERROR("hotspot_connection_lost_error"),
    APPLIANCE_CONNECTION_ERROR_WIFI("appliance_connection_error_wifi"),
    APPLIANCE_CONNECTION_ERROR_WIFI_WRONG_PASSWORD("appliance_connection_error_wifi_wrong_password"),
    APPLIANCE_CONNECTION_ERROR_INTERNET("appliance_connection_error_internet"),
    APPLIANCE_CONNECTION_ERROR_IOT("appliance_connection_error_iot"),
    APPLIANCE_CONNECTION_ERROR_THREE_TIMES("appliance_connection_error_three_times"),
    PAIRING_ERROR("Pairing error"),
    LANG_ERROR("Lang error")
}
