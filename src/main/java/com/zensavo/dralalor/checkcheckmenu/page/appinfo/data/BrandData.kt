package com.zensavo.dralalor.checkcheckmenu.page.appinfo.data

import com.zensavo.dralalor.theme.SmartForceTheme

/**
 * Represents the list of the content of the App Info screen to put in the repository
 *
 * @param brandLabel The brand label of the current app
 * @param apiKey     The App Config API KEY of the current app
 * @param theme      The SmartForceTheme to set to the current app
 */
internal enum class BrandData(
    val brandLabel: String,
    val apiKey: String,
    val theme: SmartForceTheme
) {
    /**
     * Declaration order matters: findByBrandLabel returns the first matching entry in this order.
     */
    ROWENTA(
        brandLabel = "Rowenta",
        apiKey = "YOUR_ROWENTA_API_KEY",
        theme = SmartForceTheme.Rowenta
    ),
    TEFAL(
        brandLabel = "Tefal",
        apiKey = "YOUR_TEFAL_API_KEY",
        theme = SmartForceTheme.TefalHpc
    );

    companion object {
        /**
         * Exact, case-sensitive match on brandLabel. Returns null when no entry matches; if two
         * entries ever share a label, the first one declared wins.
         */
        fun findByBrandLabel(brandLabel: String) = entries.firstOrNull { it.brandLabel == brandLabel }
    }
}
