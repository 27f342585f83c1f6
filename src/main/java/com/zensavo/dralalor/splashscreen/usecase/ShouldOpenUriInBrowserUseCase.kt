/*
 * Declares a check that decides whether a given Uri should open in a browser.
 */
package com.zensavo.dralalor.splashscreen.usecase

import android.net.Uri

interface ShouldOpenUriInBrowserUseCase {
    fun shouldOpenUri(uri: Uri): Boolean
}
