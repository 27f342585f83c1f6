package com.zensavo.modconfiguration.api.repository.model.sharedmodel

/**
 * [Fallback] describes the different fallback types available
 */
enum class Fallback {
    /**
     * Gson matches these names to server values, so renaming breaks parsing.
     */
    NONE,
    LANG,
    MARKET,
    COUNTRY
}
