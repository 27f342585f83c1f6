/*
 * Maps each Wifi status to a numeric code, rising by ten from 2000 to 2110 and then by hundreds
 * for router, internet and broker connection.
 */
package com.zensavo.modiotseb.pairing.ble.models

/**
 * Wifi status codes.
 *
 * @property code numeric code of the status (< 5000)
 */
enum class WifiStatus(val code: Int) {
    STATUS_NOT_CONFIGURED(2000),
    STATUS_STA_JOINING(2010),
    STATUS_STA_JOIN_OK(2020),
    STATUS_STA_JOIN_ERROR(2030),
    STATUS_STA_LEAVING(2040),
    STATUS_SOFT_AP_MOUNTING(2050),
    STATUS_SOFT_AP_MOUNT_OK(2060),
    STATUS_SOFT_AP_MOUNT_ERROR(2070),
    STATUS_SOFT_AP_UNMOUNT_OK(2080),
    STATUS_SCANNING(2090),
    STATUS_SCAN_OK(2100),
    STATUS_APP_CONNECTED(2110),
    /**
     * These milestones rise by 100, so no status uses the codes between 2110 and 2200.
     */
    STATUS_CONNECTED_ROUTER(2200),
    STATUS_CONNECTED_INTERNET(2300),
    STATUS_CONNECTED_BROKER(2400);

    companion object
}
