/*
 * Carries the audience, custom and advertising consent flags, read from the preferences when each
 * event is built.
 */
package com.zensavo.moddatatracking.api.data.beans

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventFlags(
	@Expose
	@SerializedName(value = "flag_audience")
	val flagAudience: Boolean,

	@Expose
	@SerializedName(value = "flag_custom")
	val flagCustom: Boolean,

	@Expose
	@SerializedName(value = "flag_advertising")
	val flagAdvertising: Boolean
)
