/*
 * Gson model of a map payload holding its id, Long timestamp and point list under the shown JSON
 * keys.
 */
package com.zensavo.dralalor.iot.seb.gyro.repository.model.dcpmodel

import com.google.gson.annotations.SerializedName

data class DcpGyroMap(
        @SerializedName("mapId")
        val mapId: String,
        @SerializedName("timestamp")
        val timestamp: Long,
        @SerializedName("map")
        val map: List<DcpGyroPoint>
)
