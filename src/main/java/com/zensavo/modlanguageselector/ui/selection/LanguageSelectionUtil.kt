package com.zensavo.modlanguageselector.ui.selection

import android.content.res.Resources

/**
 * Helpers used to display languages and regions.
 */
internal object LanguageSelectionUtil {

    /**
     * Retrieve the corresponding country name to the language and country code.
     *
     * @param resources Resources to load the country for.
     * @param packageName Package holding the string resources.
     * @param languageCode Language code corresponding to the country's language.
     * @param countryCode Country code for the country to return.
     * @return Country name corresponding to the language and country code.
     */
    fun getResourceLanguageAndCountry(resources: Resources, packageName: String, languageCode: String, countryCode: String): String {
        // For example "fr" and "FR" give "languageselector_region_fr_FR".
        val regionResourceName = "languageselector_region_" + languageCode + "_" + countryCode


        // If no such resource exists, getIdentifier returns 0 and getString throws
        // Resources.NotFoundException.
        return resources.getString(resources.getIdentifier(regionResourceName, "string", packageName))
    }
}
