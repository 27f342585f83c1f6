/*
 * Decides whether a Uri opens in a browser: the whole Uri string must match Android's web URL
 * pattern, and its host must not be one of three hosts read from string resources.
 */
package com.zensavo.dralalor.splashscreen.usecase

import android.content.res.Resources
import android.net.Uri
import android.util.Patterns
import com.zensavo.aspitefal.R

class ShouldOpenUriInBrowserUseCaseImpl(private val resources: Resources) :
    ShouldOpenUriInBrowserUseCase {

    override fun shouldOpenUri(uri: Uri): Boolean {
        val domainFromUri = uri.host
        val domainListNotToOpenInBrowser = listOf(
            resources.getString(R.string.deeplink_host_with_dash),
            resources.getString(R.string.deeplink_host_without_dash),
            resources.getString(R.string.kochava_dynlink_domain)
        )
        // matches() tests the entire string rather than a part of it; a null host never equals a
        // list entry, so in that case only the pattern check decides.
        return Patterns.WEB_URL.matcher(uri.toString()).matches() &&
            !domainListNotToOpenInBrowser.contains(domainFromUri)
    }
}
