/*
 * One example command: its string resource, the values substituted into it, and whether it is
 * shown quoted.
 */
package com.zensavo.dralalor.voiceassistant.alexa.voiceorder.repository.sharedmodel

import androidx.annotation.StringRes

data class VoiceAssistantOrder(
    @StringRes val voiceOrderResource: Int,
    val substitutionElements: List<String> = emptyList(),
    val isQuoted: Boolean = true
)
