/*
 * Builds the enabled voice assistant list from the robot config and the app configuration, and
 * Alexa is the only product it can add.
 */
package com.zensavo.dralalor.settings.usecase

import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.voiceassistant.VoiceAssistantProductType

internal class GetEnabledVoiceAssistantsUseCaseImpl(
    private val robotConfig: RobotConfig?,
    private val appConfigurationApi: AppConfigurationApi,
) : GetEnabledVoiceAssistantsUseCase {
    override operator fun invoke(): List<VoiceAssistantProductType> = buildList {
        // A null robot config counts as not firmware-updatable, so the list stays empty.
        val isLowOrLoRRobotEnabled = robotConfig?.isFirmwareUpdatable ?: false

        val isVoiceAlexaEnabled = appConfigurationApi.run {
            // The flag must be exactly true, and both ids must be non-null and non-empty.
            isVoiceAlexaEnabled() == true && !getVoiceAlexaClientId().isNullOrEmpty() && !getVoiceAlexaSkillId().isNullOrEmpty()
        }

        if (isLowOrLoRRobotEnabled && isVoiceAlexaEnabled) {
            add(VoiceAssistantProductType.ALEXA)
        }
    }.toList()
}
