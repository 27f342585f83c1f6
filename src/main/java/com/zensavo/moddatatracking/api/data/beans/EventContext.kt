/*
 * Describes the app and device an event came from, as filled by EventProvider: version, locale,
 * language, market, model, OS release, platform "android", device type "tablet" or "phone",
 * appliance ids and schema version, serialized under snake_case keys.
 */
package com.zensavo.moddatatracking.api.data.beans

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.jetbrains.annotations.NotNull

data class EventContext(
	@NotNull
	@Expose
	@SerializedName("application_version")
	val applicationVersion: String,

	@NotNull
	@Expose
	@SerializedName("locale")
	val locale: String,

	@NotNull
	@Expose
	@SerializedName("application_lang")
	val applicationLang: String,

	@NotNull
	@Expose
	@SerializedName("application_market")
	val applicationMarket: String,

	@NotNull
	@Expose
	@SerializedName("model")
	val model: String,

	@NotNull
	@Expose
	@SerializedName("os_version")
	val osVersion: String,

	@NotNull
	@Expose
	@SerializedName("platform")
	val platform: String,

	@NotNull
	@Expose
	@SerializedName("device_type")
	val deviceType: String,

	@NotNull
	@Expose
	@SerializedName("appliances")
	val applianceIdsList: List<String>,

	@NotNull
	@Expose
	@SerializedName("schema_version")
	val schemaVersion: String
)
