/*
 * Describes the robot status topic: StatusTopic names the STATUS subscription and the GET_STATUS
 * publication. StatusData is the shape of the JSON message and is also nested in each history
 * entry.
 */
package com.zensavo.dralalor.iot.topics.status

import com.google.gson.annotations.SerializedName
import com.zensavo.dralalor.iot.appliance.AspiTopic
import com.zensavo.dralalor.iot.topics.IotPublicationTopic
import com.zensavo.dralalor.iot.topics.IotSubscriptionTopic

class StatusTopic : AspiTopic {
    override fun getSubscriptionTopic() = IotSubscriptionTopic.STATUS

    override fun getPublicationTopic() = IotPublicationTopic.GET_STATUS

    companion object

    /**
     * Every field except status and battery is a nullable String. Area and times therefore arrive
     * as text, such as cleaningArea "12", unlike the Long cleaningArea in HistoryDetailData, so
     * parse them before doing arithmetic. A call with no arguments yields status CHARGING, method
     * PAUSE and battery 80.
     */
    data class StatusData(@SerializedName("status") val status: String = "CHARGING",
                          @SerializedName("method") val method: String? = "PAUSE",
                          @SerializedName("power") val power: String? = "NORMAL",
                          @SerializedName("battery") val battery: Int = 80,
                          @SerializedName("errorCode") val errorCode: String? = "NORMAL",
                          @SerializedName("cleaningArea") val cleaningArea: String? = "12",
                          @SerializedName("cleaningTime") val cleaningTime: String? = "200",
                          @SerializedName("totalCleaningTime") val totalCleaningTime: String? = "350",
                          @SerializedName("map") val map: String? = "",
                          @SerializedName("mapId") val mapId: String? = "",
                          @SerializedName("startTimestamp") val startTimestamp: String? = "",
                          @SerializedName("currentTimestamp") val currentTimestamp: String? = "",
                          @SerializedName("endTimestamp") val endTimestamp: String? = "")
}
