/*
 * Identifies the user of an event by user id, anonymous id and rcu id; EventProvider puts empty
 * strings for an unset user id or rcu id.
 */
package com.zensavo.moddatatracking.api.data.beans

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.jetbrains.annotations.NotNull

data class EventUser(
	@NotNull
	@Expose
	@SerializedName(value = "userid")
	val userId: String,

	@NotNull
	@Expose
	@SerializedName(value = "anonymousid")
	val anonymousId: String,

	@NotNull
	@Expose
	@SerializedName(value = "rcuid")
	val rcuId: String
)
