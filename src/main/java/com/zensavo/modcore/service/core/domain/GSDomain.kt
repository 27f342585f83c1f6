package com.zensavo.modcore.service.core.domain

import androidx.annotation.StringRes

/**
 * A product domain of the app (e.g. robot vacuum cleaners): its key and the string resource of its name.
 */
data class GSDomain(val id: String, @StringRes val nameResId: Int) {
    val nameRes: Int get() = nameResId
}
