package com.zensavo.modtooltips.di

import org.koin.dsl.module

/**
 * Shared tooltip services; the view model and analytics handler live in helpMeToUseUiModule.
 */
val helpMeToUseModule = module {
    tooltipEngine()
    contextualTooltipManager()

    platformSpecficHelpMeToUsePresenter()
    helpMeToUseAnalyticsEvents()
}

val helpMeToUseUiModule = module {
    helpMeToUseViewModel()
    tooltipAnalyticsHandler()
}
