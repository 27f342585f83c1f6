/*
 * Holds one consent record; Gson writes each field under its SerializedName key.
 */
package com.zensavo.modiotseb.communication.model

import com.google.gson.annotations.SerializedName

data class SebIotConsent private constructor(
    @SerializedName("type") private val type: String,
    @SerializedName("consent") private val consent: Boolean,
    @SerializedName("timestamp") private val timestamp: Long,
    @SerializedName("frequence") private val frequence: String?
) {
    /**
     * This public constructor always leaves frequence null.
     */
    constructor(type: String, consent: Boolean, timestamp: Long) : this(type, consent, timestamp, null)
}
