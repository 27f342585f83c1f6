package com.zensavo.dralalor.splashscreen

import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Localization

/**
 * What the splash screen's language dialogs tell their host when a button is clicked.
 */
interface SplashScreenDialogHost {

    /**
     * The user chose to pick another language.
     */
    fun startLanguageJourney()

    /**
     * The user chose to go on with [defaultLocalization].
     */
    fun startNextFlow(defaultLocalization: Localization)
}
