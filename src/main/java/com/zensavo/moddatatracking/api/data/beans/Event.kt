/*
 * Holds one tracked event as stored and sent, nesting the context, flags, user and params beans.
 * The Gson names set the JSON keys. eventId has no @Expose and senders has no annotations, so a
 * Gson that requires @Expose leaves both of them out. senders records the delivery state for each
 * sender.
 */
package com.zensavo.moddatatracking.api.data.beans

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.annotations.PrimaryKey
import org.jetbrains.annotations.NotNull

data class Event(
	@PrimaryKey
	@NotNull
	@SerializedName(value = "eventId")
	val eventId: String,

	@NotNull
	@Expose
	@SerializedName(value = "type")
	val eventType: String,

	@NotNull
	@Expose
	@SerializedName(value = "date")
	val eventDate: String,

	@NotNull
	@Expose
	@SerializedName(value = "libVersion")
	val libVersion: String,

	@NotNull
	@Expose
	@SerializedName(value = "ssid")
	val ssid: String,

	@NotNull
	@Expose
	@SerializedName(value = "context")
	val context: EventContext,

	@NotNull
	@Expose
	@SerializedName(value = "flags")
	val flags: EventFlags,

	@NotNull
	@Expose
	@SerializedName(value = "user")
	val user: EventUser,

	@NotNull
	@Expose
	@SerializedName(value = "params")
	val eventParams: List<EventParam>,

	/**
	 * Not exposed to Gson.
	 */
	val senders: List<EventSender>
) {

	companion object
}
