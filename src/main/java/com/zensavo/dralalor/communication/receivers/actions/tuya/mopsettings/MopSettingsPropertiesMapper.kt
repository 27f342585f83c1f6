/*
 * Extension parsers that take one capability's free-form properties from a list of shared
 * appliance capabilities and bind them to a typed properties class. Each picks the first
 * capability whose universalId equals that of the matching DralaLorCapability and round-trips its
 * properties through a Gson JSON tree into the data class. When Gson throws, the exception is
 * logged and null is returned.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya.mopsettings

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapability

import timber.log.Timber

fun List<SharedApplianceCapability>.parseMopDryingDuration(): MopDryingDurationProperties? {
    var properties: MopDryingDurationProperties? = null

    val capability =
        this.firstOrNull { it.universalId == DralaLorCapability.MopDryingDuration(0).universalId }

    val properties1 = capability?.properties

    try {
        val gson = Gson()
        // Going through a JSON tree lets Gson bind whatever object the properties hold, such as a
        // map, to the target class without a string step.
        val jsonElement: JsonElement = gson.toJsonTree(properties1)
        properties = gson.fromJson(jsonElement, MopDryingDurationProperties::class.java)
    } catch (e: Exception) {
        Timber.e("Tuya # MopWash # Fail to parse AutoDustEmptyingArea Properties from SharedApplianceCapability: "+ e)
    }

    return properties
}
fun List<SharedApplianceCapability>.parseMopWashingFrequency(): MopWashingFrequencyProperties? {
    var properties: MopWashingFrequencyProperties? = null
    val capability =
        this.firstOrNull {
            it.universalId == DralaLorCapability.MopSelfCleanFrequency(0).universalId
        }
    val properties1 = capability?.properties
    try {
        val gson = Gson()
        val jsonElement: JsonElement = gson.toJsonTree(properties1)
        properties = gson.fromJson(jsonElement, MopWashingFrequencyProperties::class.java)
    } catch (e: Exception) {
        Timber.e("Tuya # MopWash # Fail to parse AutoDustEmptyingArea Properties from SharedApplianceCapability: "+ e)
    }
    return properties
}
