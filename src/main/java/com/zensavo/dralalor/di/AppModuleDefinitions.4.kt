package com.zensavo.dralalor.di

import com.zensavo.dralalor.home.startrobotrequirement.AreRequirementsSatisfiedToStartRobotUseCase
import com.zensavo.dralalor.home.startrobotrequirement.checkbatterylevel.GetBatteryLevelThresholdToStartCleanUseCase
import com.zensavo.dralalor.home.startrobotrequirement.checkbatterylevel.IsBatteryLevelEnoughToStartCleanUseCase
import com.zensavo.dralalor.iot.usecase.WaitForRobotReadyUseCase
import com.zensavo.dralalor.migration.MigrationService
import com.zensavo.dralalor.notificationcenter.repository.usecase.CreateStaticNotificationsUseCase
import com.zensavo.dralalor.notificationcenter.repository.usecase.GetNewNotificationCountUseCase
import com.zensavo.dralalor.notificationcenter.repository.usecase.RegisterSmartNotificationFromJsonUseCase
import com.zensavo.dralalor.settings.carpet.usecase.ObserveCarpetSettingsValuesUseCase
import com.zensavo.dralalor.settings.carpet.usecase.SetAutoBoostEnabledUseCase
import com.zensavo.dralalor.settings.carpet.usecase.SetRobotAvoidingCarpetsUseCase
import com.zensavo.dralalor.settings.comfort.usecase.ObserveIsChildLockEnabledUseCase
import com.zensavo.dralalor.settings.comfort.usecase.SetIsChildLockEnabledUseCase
import com.zensavo.dralalor.settings.usecase.GetEnabledVoiceAssistantsUseCase
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase.GetAlexaAppToAppLinkingIntentUseCase
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase.GetAlexaRedirectUriUseCase
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase.GetSalesforceCodeUseCase
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase.GetSalesforceRedirectUriUseCase
import com.zensavo.dralalor.voiceassistant.alexa.voiceorder.usecase.GetAlexaVoiceOrdersUseCase
import com.zensavo.dralalor.voiceassistant.list.usecase.IsAlexaLinkedUseCase
import org.koin.core.module.Module

// Koin module registration functions for migration, use cases, notifications and Alexa.
class AppModuleDefinitions : (Module) -> Unit {

    /**
     * Registered as a factory, so every injection gets a new MigrationService; each of its three
     * constructor arguments is resolved from the graph by type.
     */
    private fun registerMigrationDefinitions(module: Module) {
        module.factory {
            MigrationService(get(), get(), get())
        }
    }

    /**
     * All use cases here are factories, not singles: they hold no state of their own and a new
     * instance is built on each request.
     */
    private fun registerUseCaseDefinitions(module: Module) {
        module.factory { WaitForRobotReadyUseCase(get()) }

        module.factory { GetBatteryLevelThresholdToStartCleanUseCase(get()) }
        // Depends on types resolved by get(), such as the threshold use case above; registration
        // order inside a module does not matter to Koin.
        module.factory { IsBatteryLevelEnoughToStartCleanUseCase(get(), get()) }
        // Resolving this needs all four dependencies to be registered somewhere in the graph, or
        // Koin fails when the instance is built, not when the module loads.
        module.factory { AreRequirementsSatisfiedToStartRobotUseCase(get(), get(), get(), get()) }

        module.factory { SetRobotAvoidingCarpetsUseCase(get()) }
        module.factory { SetAutoBoostEnabledUseCase(get()) }
        module.factory { ObserveCarpetSettingsValuesUseCase(get()) }

        module.factory { ObserveIsChildLockEnabledUseCase(get()) }
        module.factory {
            SetIsChildLockEnabledUseCase(get(), get())
        }
    }

    private fun registerNotificationDefinitions(module: Module) {
        // Uses with(module) so the factory calls read without the module receiver; the result is
        // the same as module.factory.
        with(module) {
            factory { RegisterSmartNotificationFromJsonUseCase(get(), get()) }

            factory { CreateStaticNotificationsUseCase(get(), get(), get()) }
            factory { GetNewNotificationCountUseCase(get(), get()) }
        }
    }

    private fun registerAlexaDefinitions(module: Module) {
        with(module) {
            factory { GetSalesforceCodeUseCase(get()) }
            factory { GetAlexaAppToAppLinkingIntentUseCase(get()) }
            factory { GetEnabledVoiceAssistantsUseCase(get()) }
            factory { IsAlexaLinkedUseCase(get()) }
            factory { GetAlexaVoiceOrdersUseCase(get()) }
            factory { GetSalesforceRedirectUriUseCase(get()) }
            // Takes no arguments, so nothing is resolved from the graph when this use case is
            // built.
            factory { GetAlexaRedirectUriUseCase() }
        }
    }
}
