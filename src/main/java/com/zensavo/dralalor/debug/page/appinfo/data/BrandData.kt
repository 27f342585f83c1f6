/*
 * Ties each brand's display label to an API key and theme, with lookup by label.
 */
package com.zensavo.dralalor.debug.page.appinfo.data

import com.zensavo.dralalor.theme.SmartForceTheme

enum class BrandData(val brandLabel: String, val apiKey: String, val theme: SmartForceTheme) {
    ROWENTA("Rowenta", "YOUR_ROWENTA_API_KEY", SmartForceTheme.Rowenta),
    TEFAL("Tefal", "YOUR_TEFAL_API_KEY", SmartForceTheme.TefalHpc),
    OBH("OBH Nordica", "YOUR_OBH_API_KEY", SmartForceTheme.Obh);

    companion object {
        /**
         * Exact, case-sensitive match; null when no label matches.
         */
        fun fromBrandLabel(brandLabel: String) = values().find { it.brandLabel == brandLabel }
    }
}
