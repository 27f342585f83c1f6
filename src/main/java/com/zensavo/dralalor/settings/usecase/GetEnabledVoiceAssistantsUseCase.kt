/*
 * Contract for listing the voice assistant products enabled in settings.
 */
package com.zensavo.dralalor.settings.usecase

import com.zensavo.dralalor.voiceassistant.VoiceAssistantProductType

interface GetEnabledVoiceAssistantsUseCase {
    operator fun invoke(): List<VoiceAssistantProductType>
}
