package com.zensavo.dralalor.di

import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionViewModel
import com.zensavo.dralalor.mapexploration.introduction.usecase.GetExplorationMinimumBatteryRequirementUseCase
import com.zensavo.dralalor.mapexploration.introduction.usecase.GetMapExplorationRequirementStatesUseCase
import com.zensavo.dralalor.settings.autodust.AutoDustFrequencyViewModel
import com.zensavo.dralalor.settings.carpet.CarpetSettingsViewModel
import com.zensavo.dralalor.settings.comfort.ComfortSettingsViewModel
import com.zensavo.dralalor.settings.list.SettingsListViewModel
import com.zensavo.dralalor.settings.mop.MopSettingsViewModel
import com.zensavo.dralalor.settings.notifications.SettingsNotificationsViewModel
import com.zensavo.dralalor.settings.notifications.repository.SettingsNotificationsRepository
import com.zensavo.dralalor.settings.notifications.repository.local.SettingsNotificationsLocalDataSource
import com.zensavo.dralalor.settings.notifications.repository.remote.SettingsNotificationsRemoteDataSource
import com.zensavo.dralalor.settings.notifications.repository.remote.cache.SettingsNotificationsRemoteCacheDataSource
import com.zensavo.dralalor.settings.notifications.usecase.GetNotificationSettingsUseCase
import com.zensavo.dralalor.settings.theme.AppThemeSettingViewModel
import com.zensavo.dralalor.settings.usecase.GetCurrentAppThemeSettingUseCase
import com.zensavo.dralalor.settings.usecase.IsMopsSettingEntryAvailableUseCase
import com.zensavo.dralalor.settings.usecase.IsMyCarpetsSettingEntryAvailableUseCase
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.link.AlexaLinkViewModel
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.linking.AlexaLinkingViewModel
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.AlexaLinkingRepository
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.datasource.local.AlexaLinkingLocalDataSource
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.datasource.remote.AlexaLinkingRemoteDataSource
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.unlink.TeldaViaViewModel
import com.zensavo.dralalor.voiceassistant.alexa.voiceorder.AlexaVoiceOrdersListViewModel
import com.zensavo.dralalor.voiceassistant.alexa.voiceorder.repository.VoiceAssistantOrdersRepository
import com.zensavo.dralalor.voiceassistant.googlehome.sync.repository.GoogleHomeSyncRepository
import com.zensavo.dralalor.voiceassistant.googlehome.sync.repository.datasource.remote.GoogleHomeSyncRemoteDataSource
import com.zensavo.dralalor.voiceassistant.list.VoiceAssistantsListViewModel
import com.zensavo.dralalor.voiceassistant.sync.SyncVoiceAssistantsUseCase
import org.koin.core.module.Module

// Holds the Koin bean definitions for the settings, voice assistant and map exploration
// features, chosen by caseIndex.
class AppModuleDefinitions(
    @JvmField val caseIndex: Int,
) : Function1<@JvmSuppressWildcards Module, Unit> {
    /**
     * Only 16, 17 and 19 register anything; any other caseIndex leaves the module empty without
     * error, so a wrong index shows up later as a failed Koin lookup, not here.
     */
    override fun invoke(p1: Module) {
        when (caseIndex) {
            16 -> defineSettingsBeans(p1)
            17 -> defineVoiceAssistantBeans(p1)
            19 -> defineMapExplorationBeans(p1)
            else -> Unit
        }
    }

    /**
     * Data sources and the repository are singles so every screen shares one notifications
     * repository and its cache; use cases and view models are factories, so each request builds a
     * fresh instance with no state carried between screens.
     */
    private fun defineSettingsBeans(module: Module) {
        with(module) {
            // Each get() is resolved by type when the bean is first requested, not when it is
            // declared, so the order of these definitions does not matter.
            single(
                definition = {
                    SettingsNotificationsLocalDataSource(get())
                },
            )
            single(
                definition = {
                    SettingsNotificationsRemoteDataSource(get())
                },
            )
            single(
                definition = {
                    SettingsNotificationsRemoteCacheDataSource(get())
                },
            )
            // The three data sources are matched by their distinct types; a second single of the
            // same type would override one and make this lookup ambiguous in intent.
            single(
                definition = {
                    SettingsNotificationsRepository(
                        settingsNotificationsLocalDataSource = get(),
                        settingsNotificationsRemoteDataSource = get(),
                        settingsNotificationsRemoteCacheDataSource = get(),
                    )
                },
            )
            factory(
                definition = {
                    GetCurrentAppThemeSettingUseCase()
                },
            )
            factory(
                definition = {
                    GetNotificationSettingsUseCase(get())
                },
            )
            factory(
                definition = {
                    IsMopsSettingEntryAvailableUseCase(get())
                },
            )
            factory(
                definition = {
                    IsMyCarpetsSettingEntryAvailableUseCase(get())
                },
            )
            // Analytics, the context and the other bare get() types are not defined in this
            // function; they must come from another loaded module, or Koin throws when this view
            // model is resolved.
            factory(
                definition = {
                    SettingsListViewModel(
                        amplitudeAnalytics = get(),
                        isMopsSettingEntryAvailableUseCase = get(),
                        isMyCarpetsSettingEntryAvailableUseCase = get(),
                        context = get(),
                    )
                },
            )
            // settingsRepository is not one of the singles above, so it resolves from another
            // module.
            factory(
                definition = {
                    AppThemeSettingViewModel(
                        getCurrentAppThemeSettingUseCase = get(),
                        settingsRepository = get(),
                    )
                },
            )
            factory(
                definition = {
                    SettingsNotificationsViewModel(
                        notificationSettingsUseCase = get(),
                        amplitudeAnalytics = get(),
                    )
                },
            )
            factory {
                AutoDustFrequencyViewModel(
                    analytics = get(),
                )
            }
            factory {
                MopSettingsViewModel(
                    amplitudeAnalytics = get(),
                )
            }
            factory(
                definition = {
                    CarpetSettingsViewModel(
                        amplitudeAnalytics = get(),
                    )
                },
            )
            factory(
                definition = {
                    ComfortSettingsViewModel(
                        amplitudeAnalytics = get(),
                    )
                },
            )
        }
    }

    /**
     * AlexaLinkingRemoteDataSource is a single, so AlexaLinkingRepository and
     * VoiceAssistantOrdersRepository receive the same instance.
     */
    private fun defineVoiceAssistantBeans(module: Module) {
        with(module) {
            single(
                definition = {
                    AlexaLinkingRemoteDataSource(get())
                },
            )
            single(
                definition = {
                    AlexaLinkingLocalDataSource(get())
                },
            )
            single(
                definition = {
                    AlexaLinkingRepository(
                        alexaLinkingRemoteDataSource = get(),
                        alexaLinkingLocalDataSource = get(),
                    )
                },
            )
            // Depends only on the remote data source; it reuses the shared Alexa linking instance
            // instead of building its own.
            single(
                definition = {
                    VoiceAssistantOrdersRepository(
                        alexaLinkingRemoteDataSource = get(),
                    )
                },
            )
            single(
                definition = {
                    GoogleHomeSyncRemoteDataSource(get())
                },
            )
            single(
                definition = {
                    GoogleHomeSyncRepository(
                        googleHomeSyncRemoteDataSource = get(),
                    )
                },
            )
            // A factory over singles: each use case instance is new, but both repositories it
            // receives are the shared ones, so state kept in them is seen by every caller.
            factory {
                SyncVoiceAssistantsUseCase(
                    alexaLinkingRepository = get(),
                    googleHomeSyncRepository = get(),
                )
            }
            factory(
                definition = {
                    VoiceAssistantsListViewModel(
                        amplitudeAnalytics = get(),
                    )
                },
            )
            // Linking and unlinking both resolve the same AlexaLinkingRepository single and the
            // same kind of sync use case, so a change made by one screen is visible to the other
            // through the repository.
            factory {
                AlexaLinkViewModel(
                    configuration = get(),
                    alexaLinkingRepository = get(),
                    syncVoiceAssistantsUseCase = get(),
                    amplitudeAnalytics = get(),
                )
            }
            factory(
                definition = {
                    AlexaLinkingViewModel(
                        amplitudeAnalytics = get(),
                    )
                },
            )
            factory {
                TeldaViaViewModel(
                    configuration = get(),
                    alexaLinkingRepository = get(),
                    syncVoiceAssistantsUseCase = get(),
                    amplitudeAnalytics = get(),
                )
            }
            // The voice orders use case is not registered in this module; it must be provided
            // elsewhere or resolution fails.
            factory {
                AlexaVoiceOrdersListViewModel(
                    getVoiceAssistantsVoiceOrdersUseCase = get(),
                    amplitudeAnalytics = get(),
                )
            }
        }
    }

    /**
     * Both requirement use cases take no constructor arguments, so factories cost only an
     * allocation per request.
     */
    private fun defineMapExplorationBeans(module: Module) {
        with(module) {
            factory {
                GetMapExplorationRequirementStatesUseCase()
            }
            factory(
                definition = {
                    GetExplorationMinimumBatteryRequirementUseCase()
                },
            )
            // getRobotState and getStartingEraseMapExpeditions are not defined here and resolve
            // from other loaded modules.
            factory(
                definition = {
                    MapExplorationIntroductionViewModel(
                        getRobotState = get(),
                        getStartingEraseMapExpeditions = get(),
                        getExplorationMapRequirementStates = get(),
                        getExplorationMinimumBatteryRequirement = get(),
                    )
                },
            )
        }
    }
}
