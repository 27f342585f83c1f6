/*
 * Gson model whose single "info" key holds a nested Info object, with a readable multi-line text
 * form for logging.
 */
package com.zensavo.modiotseb.pairing.ble.deviceapi.models

import com.google.gson.annotations.SerializedName

data class ThingInfos(
    @SerializedName("info")
    val info:  Info
){

    /**
     * The text has a "Device Info:" header, then one line per field, each indented four spaces and
     * ending in a newline; for example, version "1.2" becomes "    version 1.2\n".
     */
    override fun toString(): String {
        var str = ""

        str += ("Device Info:\n")
        str += ("    version " +info.version + "\n")
        str += ("    mac " + info.mac + "\n")
        str += ("    cmmf " + info.cmmf + "\n")
        str += ("    status " + info.status + "\n")
        str += ("    current SSID " + info.currentSsid + "\n")

        return str
    }

    /**
     * The JSON key "CMMF" is upper case, unlike the other keys, and maps to cmmf.
     */
    data class  Info(
        @SerializedName("version")
        val version:  String,
        @SerializedName("mac")
        val mac:  String,
        @SerializedName("CMMF")
        val cmmf:  String,
        @SerializedName("status")
        val status:  Int,
        @SerializedName("current_ssid")
        val currentSsid:  String
    )
}
