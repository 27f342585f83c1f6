package com.zensavo.modcore.extension

import java.util.Locale

fun String.extractMarketLang(): String {
    // This takes the text after the first "GS_", so "GS_fr" gives "FR". It throws
    // IndexOutOfBoundsException when the string has no "GS_".
    return split("GS_")[1].uppercase(Locale.FRENCH)
}

/**
 * The country code of a market: "GS_FR" gives "FR".
 */
fun String.toCountryCode(): String = removePrefix("GS_").uppercase(Locale.ROOT)
