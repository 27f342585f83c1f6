/*
 * Finds the first capability whose universalId matches the AutoDustEmptyingArea capability and
 * turns its properties into TuyaAutoDustEmptyingAreaProperties. It does this by writing them to
 * JSON with Gson and reading that JSON back as the typed class. Any exception is logged, and the
 * function returns null.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya.autodustemptying

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapability
import timber.log.Timber

fun List<SharedApplianceCapability>.parseAutoDustEmptyingAreaProperties(): TuyaAutoDustEmptyingAreaProperties? {

    val autoDustEmptyingAreaProperties = this.find {
        // The instance is built only to read its universalId for the comparison.
        it.universalId == DralaLorCapability.AutoDustEmptyingArea(0).universalId
    }?.properties

    return try {
        val gson = Gson()
        // If nothing matched, this writes "null", and fromJson returns null without throwing.
        val json = gson.toJson(autoDustEmptyingAreaProperties)

        val detailsType = object : TypeToken<TuyaAutoDustEmptyingAreaProperties>() {}.type
        gson.fromJson(json, detailsType)
    } catch (e: Exception) {
        Timber.e("Tuya # AutoDustEmptying # Fail to parse AutoDustEmptyingArea Properties from SharedApplianceCapability: $e")
        null
    }
}
