package com.zensavo.modtooltips.di

import com.zensavo.modtooltips.preference.data.HelpMeToUsePreferences
import com.zensavo.modtooltips.preference.data.HelpMeToUsePreferencesImpl
import com.zensavo.modtooltips.preference.domain.usecase.ClearHelpMeToUsePreferencesUseCase
import com.zensavo.modtooltips.preference.domain.usecase.ClearHelpMeToUsePreferencesUseCaseImpl
import com.zensavo.modtooltips.preference.domain.usecase.FilterAlreadyShownTooltipsUseCase
import com.zensavo.modtooltips.preference.domain.usecase.FilterAlreadyShownTooltipsUseCaseImpl
import com.zensavo.modtooltips.preference.domain.usecase.GetShownTooltipsUseCase
import com.zensavo.modtooltips.preference.domain.usecase.GetShownTooltipsUseCaseImpl
import com.zensavo.modtooltips.preference.domain.usecase.SetShownTooltipsUseCase
import com.zensavo.modtooltips.preference.domain.usecase.SetShownTooltipsUseCaseImpl
import org.koin.android.ext.koin.androidContext
import com.zensavo.modcore.coroutines.DispatcherProviderImpl
import com.zensavo.modtooltips.compose.ComposeTooltipCoordinator
import com.zensavo.modtooltips.compose.ComposeTooltipCoordinatorImpl
import org.koin.dsl.module

/**
 * Shared tooltip services; the view model and analytics handler live in helpMeToUseUiModule.
 * The preferences are shared; each use case lookup builds a new one.
 */
val helpMeToUseModule = module {
    single<HelpMeToUsePreferences> { HelpMeToUsePreferencesImpl(androidContext()) }
    factory<SetShownTooltipsUseCase> { SetShownTooltipsUseCaseImpl(get()) }
    factory<GetShownTooltipsUseCase> { GetShownTooltipsUseCaseImpl(get()) }
    factory<ClearHelpMeToUsePreferencesUseCase> { ClearHelpMeToUsePreferencesUseCaseImpl(get()) }
    // The map editions' filter of the tooltips already shown (app/koin/definitions/KoinDefinitionFactory 5).
    factory<FilterAlreadyShownTooltipsUseCase> { FilterAlreadyShownTooltipsUseCaseImpl(get(), get()) }
}

val helpMeToUseUiModule = module {
    // One coordinator for the app, so every screen's tooltips join the same sequence.
    single<ComposeTooltipCoordinator> {
        ComposeTooltipCoordinatorImpl(
            setShownTooltipsUseCase = get(),
            getShownTooltipsUseCase = get(),
            dispatcherProvider = DispatcherProviderImpl(),
        )
    }
}
