/*
 * Row data for the list adapter, with an icon defaulting to ic_alexa.
 */
package com.zensavo.dralalor.voiceassistant.list.adapter

import com.zensavo.aspitefal.R

internal data class VoiceAssistantAdapterItem(
	val id: Int,
	val iconResId: Int = R.drawable.ic_alexa,
	val titleText: String,
	val subTitleText: String
)
