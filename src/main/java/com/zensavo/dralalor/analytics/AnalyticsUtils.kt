/*
 * Builds a language_country code from the system's first locale, such as "fr_FR"; with no locale
 * both parts stay empty and only "_" is returned.
 */
package com.zensavo.dralalor.analytics

import android.content.res.Resources

object AnalyticsUtils {

    fun getLocaleCode(): String {
        var language = ""
        var country = ""

        val localeList = Resources.getSystem().configuration.locales

        if (!localeList.isEmpty) {
            language = localeList[0].language
            country = localeList[0].country
        }

        return language + "_" + country
    }
}
