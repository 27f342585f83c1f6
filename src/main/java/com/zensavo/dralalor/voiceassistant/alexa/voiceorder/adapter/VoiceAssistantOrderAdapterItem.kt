package com.zensavo.dralalor.voiceassistant.alexa.voiceorder.adapter

/**
 * A data wrapper used to display a simple textview in the adapter without further information and display logic.
 */
data class VoiceAssistantOrderAdapterItem(val voiceOrder: String)
