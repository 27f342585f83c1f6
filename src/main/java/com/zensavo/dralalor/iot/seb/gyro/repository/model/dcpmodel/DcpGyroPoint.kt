/*
 * Gson model of one map point; since every field defaults to 0, Kotlin emits a no-argument
 * constructor, so JSON keys that are missing stay 0.
 */
package com.zensavo.dralalor.iot.seb.gyro.repository.model.dcpmodel

import com.google.gson.annotations.SerializedName

data class DcpGyroPoint(
        @SerializedName("index")
        val index: Int = 0,
        @SerializedName("x")
        val x: Int = 0,
        @SerializedName("y")
        val y: Int = 0,
        @SerializedName("type")
        val type: Int = 0
)
