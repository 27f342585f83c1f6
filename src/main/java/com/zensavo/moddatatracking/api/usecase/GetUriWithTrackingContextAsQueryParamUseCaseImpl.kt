/*
 * Holds the Gson-annotated data classes for a tracker payload: a top-level GaTracker object nests
 * a GaTrackerContext, and each @SerializedName key fixes the snake_case JSON field name regardless
 * of the Kotlin property name.
 */
package com.zensavo.moddatatracking.api.usecase

import com.google.gson.annotations.SerializedName
import com.zensavo.moddatatracking.api.data.beans.EventFlags
import com.zensavo.moddatatracking.api.data.beans.EventUser

internal class GetUriWithTrackingContextAsQueryParamUseCaseImpl : GetUriWithTrackingContextAsQueryParamUseCase {

  /**
   * The POJOs below describe the GA Tracker for its JSON conversion.
   */
  internal data class GaTracker(
    @SerializedName("ssid")
    private val ssid: String,

    @SerializedName("context")
    private val context: GaTrackerContext,

    @SerializedName("flags")
    private val flags: EventFlags,

    @SerializedName("user")
    private val user: EventUser
  )

  /**
   * Private constructor properties are still serialized, since Gson reads fields by reflection
   * whatever their Kotlin visibility; the appliance id list becomes a JSON array under the
   * appliances key.
   */
  internal data class GaTrackerContext(
    @SerializedName("application_version")
    private val applicationVersion: String,

    @SerializedName("schema_version")
    private val schemaVersion: String,

    @SerializedName("appliances")
    private val applianceIdsList: List<String>,

    @SerializedName("application_lang")
    private val applicationLang: String,

    @SerializedName("application_market")
    private val applicationMarket: String
  )
}
