/*
 * Decides at startup whether a locale can be picked without asking the user. It reads the stored
 * configuration's best market locale and compares its language with the device language from the
 * locale service. The result is a Success carrying the localization, or an Error carrying the
 * state that asks for a manual choice.
 */
package com.zensavo.dralalor.splashscreen

import com.zensavo.modconfiguration.api.ConfigurationApi
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Localization
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modscheduling.ui.configuration.core.viewmodel.model.Result
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class LocaleAutomaticSelector : KoinComponent {

    private val localeService: GSLocaleService = get()
    private val configurationApi: ConfigurationApi = get()

    /**
     * The best locale of the fetched configuration's market, when it speaks the device's language;
     * otherwise the user has to choose one.
     */
    fun selectLocalization(): Single<Result<Localization, LocaleSelectionState>> = Single.fromCallable {
        // A null configuration, market or locale makes bestLocale null and leads to the selection
        // branch.
        val bestLocale = configurationApi.getConfiguration()?.bestMatchMarket?.bestLocale
        // The match ignores case, so "FR" and "fr" match and give Success; "fr" against "en" gives
        // NEED_SELECTION.
        if (bestLocale != null && bestLocale.lang.equals(localeService.lang, ignoreCase = true)) {
            Result.Success<Localization, LocaleSelectionState>(bestLocale)
        } else {
            Result.Error<Localization, LocaleSelectionState>(LocaleSelectionState.NEED_SELECTION)
        }
    }
}
