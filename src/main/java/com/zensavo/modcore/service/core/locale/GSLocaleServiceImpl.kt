package com.zensavo.modcore.service.core.locale

import android.content.Context
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.Locale

/**
 * Keeps the locale configuration in the app's preferences; until one is saved, the device locale is used.
 */
class GSLocaleServiceImpl(context: Context) : GSLocaleService {

    private val preferences = context.getSharedPreferences("gs_locale", Context.MODE_PRIVATE)
    private val changes = PublishSubject.create<GSLocaleConfiguration>()

    override fun getLanguage(): String =
        preferences.getString(KEY_LANGUAGE, null) ?: Locale.getDefault().language

    override fun getRegion(): String =
        preferences.getString(KEY_REGION, null) ?: Locale.getDefault().country

    override fun getCountry(): String = getRegion()

    override fun getMarket(): String =
        preferences.getString(KEY_MARKET, null) ?: "GS_" + getRegion().uppercase(Locale.ROOT)

    override fun getLocaleCode(): String = getLanguage() + "_" + getRegion().uppercase(Locale.ROOT)

    override fun setLocaleConfiguration(configuration: GSLocaleConfiguration) {
        preferences.edit()
            .putString(KEY_LANGUAGE, configuration.language)
            .putString(KEY_MARKET, configuration.market)
            .putString(KEY_REGION, configuration.region)
            .apply()
        changes.onNext(configuration)
    }

    override fun updateLocaleConfiguration(configuration: GSLocaleConfiguration) {
        if (configuration != GSLocaleConfiguration(getLanguage(), getMarket(), getRegion())) {
            setLocaleConfiguration(configuration)
        }
    }

    override fun observeLocaleConfiguration(): Observable<GSLocaleConfiguration> = changes

    private companion object {
        const val KEY_LANGUAGE = "LANGUAGE"
        const val KEY_MARKET = "MARKET"
        const val KEY_REGION = "REGION"
    }
}
