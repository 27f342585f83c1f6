/*
 * Wraps events under the JSON key events, so a batch is serialized together.
 */
package com.zensavo.moddatatracking.api.data.beans

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.jetbrains.annotations.NotNull

data class EventsList(
	@NotNull
	@Expose
	@SerializedName("events")
	val events: List<Event>
)
