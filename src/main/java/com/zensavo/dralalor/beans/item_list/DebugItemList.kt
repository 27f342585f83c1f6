/*
 * Holds one debug row as a title, a kind and a value, each nullable and reassignable after
 * construction.
 */
package com.zensavo.dralalor.beans.item_list

class DebugItemList(
    var title: String?,
    var type: DebugItemList.DebugItemListType?,
    var value: String?
) {

    /**
     * Each constant tags what a row stands for, so code reading a row can pick its handling by
     * kind instead of by its title text.
     */
    enum class DebugItemListType {
        IP_ADDRESS,
        MAC_ADDRESS,
        MODEL,
        ID,
        FIRMWARE,
        NICKNAME,
        HOME_SSID,
        CURRENT_SSID,
        TIMEZONE,
        EMAIL_ADDRESS,
        LANG_MARKET,
        IOT_LOGIN,
        NUMBER_LAUNCHES,
        INSTALLATION_DATE,
        APP_VERSION,
        TOKEN_FIREBASE,
        PACKAGE_NAME,
        DEVICE_MODEL,
        DEVICE_ANDROID_VERSION,
        ANALYTICS_ENVIRONNMENT,
        ANALYTICS_APP_NAME,
        ANALYTICS_APP_SSID,
        KIBANA,
        ENVIRONMENT,
        ENABLE_STUB_MODE,
        IPV6_FORCED,
        RESET_TUTORIALS,
        FEEDBACK_PREFERENCES,
        SEND_REPORT,
        RESET_APPLICATION,
        SWITCH_THEME,
        IS_DARK_THEME_MODE_SELECTED
    }

}
