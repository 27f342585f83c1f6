/*
 * Describes the vacuum history topic: HistoryTopic names the topics it subscribes to and publishes
 * on. HistoryData is the shape of the JSON message, and its list of HistoryDetailData entries each
 * carry a StatusTopic.StatusData snapshot.
 */
package com.zensavo.dralalor.iot.topics.history

import com.google.gson.annotations.SerializedName
import com.zensavo.dralalor.iot.appliance.AspiTopic
import com.zensavo.dralalor.iot.topics.IotPublicationTopic
import com.zensavo.dralalor.iot.topics.IotSubscriptionTopic
import com.zensavo.dralalor.iot.topics.status.StatusTopic

class HistoryTopic: AspiTopic {
    override fun getSubscriptionTopic() = IotSubscriptionTopic.VACUUM_HISTORY

    override fun getPublicationTopic() = IotPublicationTopic.GET_VACUUM_HISTORY

    companion object

    /**
     * SerializedName fixes the JSON keys, so the list is read from datasHistory even though the
     * property is named dataHistory. Of the totals, only totalCleaningArea is nullable.
     */
    data class HistoryData(@SerializedName("totalCleaningArea") val totalCleaningArea: Long? = 30,
                           @SerializedName("totalCleaningDuration") val totalCleaningDuration: Long = 40,
                           @SerializedName("totalNumberOfClean") val totalNumberOfClean: Int = 37,
                           @SerializedName("datasHistory") val dataHistory: List<HistoryDetailData>)

    /**
     * Unlike HistoryData's, these properties are var. status has no default, so a Kotlin caller
     * must always pass one.
     */
    data class HistoryDetailData(@SerializedName("startTimestamp") var startTimestamp: Long = 0,
                                 @SerializedName("endTimestamp") var endTimestamp: Long = 0,
                                 @SerializedName("mapId") var mapId: Long = 0,
                                 @SerializedName("cleaningArea") var cleaningArea: Long = 0,
                                 @SerializedName("cleaningDuration") var cleaningDuration: Int = 0,
                                 @SerializedName("status") var status: StatusTopic.StatusData)
}
