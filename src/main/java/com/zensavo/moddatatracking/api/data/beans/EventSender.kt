/*
 * Pairs a sender type with a mutable sent flag, which equals and hashCode ignore.
 */
package com.zensavo.moddatatracking.api.data.beans

import com.zensavo.moddatatracking.api.data.sender.Sender

data class EventSender(
	val senderType: Sender.Type
) {
	@JvmField
	var sent: Boolean = false
}
