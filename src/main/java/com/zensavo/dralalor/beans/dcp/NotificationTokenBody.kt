/*
 * Gson serializes this request body, which pairs a notification token with a user id, an optional
 * external id and an optional IotThing.
 */
package com.zensavo.dralalor.beans.dcp

import com.google.gson.annotations.SerializedName
import com.zensavo.moduser.api.user.repository.model.sharedmodel.CoupleId

data class NotificationTokenBody(
    @SerializedName("token") private val token: String,
    @SerializedName("userId") private val userId: CoupleId,
    @SerializedName("externalId") private val externalId: String?,
    @SerializedName("iot") private val iotThing: IotThing?
)
