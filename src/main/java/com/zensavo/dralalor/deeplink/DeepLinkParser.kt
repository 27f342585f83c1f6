/*
 * Resolves a deep link URI into an AspiDeepLinkAction from a suspend call.
 */
package com.zensavo.dralalor.deeplink

import android.net.Uri

interface DeepLinkParser {
    suspend fun parse(uri: Uri): AspiDeepLinkAction
}
