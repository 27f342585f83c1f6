/*
 * Checks a string against the Android web URL pattern.
 */
package com.zensavo.dralalor.maintenance.usecase

import android.util.Patterns

internal class IsValidUrlUseCaseImpl : IsValidUrlUseCase {

    override fun invoke(url: String?): Boolean {
        // Null is replaced with empty text, and matches() requires the whole string to fit the
        // pattern.
        return Patterns.WEB_URL.matcher(url ?: "").matches()
    }
}
