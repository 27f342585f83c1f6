package com.zensavo.modcore.service.core.locale

/**
 * A locale of the app: its [language] ("fr"), its [market] ("GS_FR") and its [region] ("FR").
 */
data class GSLocaleConfiguration(val language: String, val market: String, val region: String)
