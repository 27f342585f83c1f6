/*
 * Assigns each voice assistant product an integer code: -1 for UNKNOWN and 0 for ALEXA.
 */
package com.zensavo.dralalor.voiceassistant

enum class VoiceAssistantProductType(val value: Int) {
    UNKNOWN(-1),
    ALEXA(0);

    /**
     * The empty companion object lets extension functions be declared on the enum type itself.
     */
    companion object
}
