/*
 * Contract for a use case that starts a sync and returns nothing.
 */
package com.zensavo.dralalor.voiceassistant.sync

interface SyncVoiceAssistantsUseCase {

    operator fun invoke()
}
