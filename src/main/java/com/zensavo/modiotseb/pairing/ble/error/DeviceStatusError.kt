/*
 * Enum of error statuses, each pairing an integer code with a fixed text description.
 */
package com.zensavo.modiotseb.pairing.ble.error

/**
 * Each code equals the entry's ordinal, from 0x00 to 0x10, so the order of the entries and their
 * codes stay aligned. Look an entry up by code rather than description, because the descriptions
 * are not unique.
 */
enum class DeviceStatusError(val code:Int, val description:String) {
    STATUS_COM_ERR(0x00,     "message hasn't be properly cyphered from the client"),
    STATUS_ERR_NOT_SETUP(0x01,"Out of the box status, thing have never been used or have been reset"),
    WIFI_ERR_NO_INTERNET_ACCESS(0x02,"Thing can’t reach the internet"),
    WIFI_ERR_OUT_OF_RANGE(0x03,"Thing can’t see its registered WIFI network anymore"),
    WIFI_ERR_WRONG_CREDENTIAL(0x04,"Thing can’t connect to its registered WIFI network anymore with its credential"),
    PAIRING_ERR_CERTIFICATE(0x05,"Thing couldn't get its certificate"),
    PAIRING_ERR_UNKNOWN(0x06, "Pairing process failed"),
    STATUS_ERR_NOT_IOT(0x07,"Thing doesn’t perform as expected, IoT connection cannot be established"),
    WIFI_ERR_IOT_SERVER_UNREACHABLE(0x08,"Thing can’t communicate with the IoT platform servers"),
    /**
     * Same description as PAIRING_ERR_UNKNOWN, so only the code tells the two apart.
     */
    PAIRING_ERR_URL(0x09, "Pairing process failed"),
    PAIRING_ERR_GET_CONFIGURATIONS(0x0a, "Thing couldn't get the configuration from DCP"),
    PAIRING_ERR_GET_CMMFS(0x0b, "Thing couldn't get the CMMF from DCP"),
    PAIRING_ERR_PUBLISH_READY(0x0c, "Thing couldn't publish its ready message"),
    WIFI_ERR_JSON_INVALID_FORMAT(0x0d, "Thing encountered and error when reading JSON payload"),
    SFDC_TOKEN_KO(0x0e, "Tokens not received before the end of the timeout"),
    SFDC_ACCOUNT_KO(0x0f, "Parsing of openID token KO, Rcu Account ID can not be found"),
    /**
     * Same description as SFDC_ACCOUNT_KO.
     */
    SFDC_CODE_KO(0x10, "Parsing of openID token KO, Rcu Account ID can not be found")
}
