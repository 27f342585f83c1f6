package com.zensavo.dralalor.splashscreen

import com.zensavo.modconfiguration.api.ConfigurationApi
import com.zensavo.modcore.service.core.locale.GSLocaleService
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Holds the locale service and configuration API resolved from Koin when constructed.
 */
class LocaleAutomaticSelector : KoinComponent {

    private val localeService: GSLocaleService = get()
    private val configurationApi: ConfigurationApi = get()
}
