package com.zensavo.dralalor.activities.configuration

import com.zensavo.dralalor.deeplink.AspiDeepLinkAction
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

/**
 * Never throws except on cancellation: any parsing failure is logged and turned into AspiDeepLinkAction.None.
 */
internal suspend fun WelcomeActivity.parseDeepLinkOrNone(): AspiDeepLinkAction {

    // A consumed (or missing) link yields no action.
    val result = runCatching {
        deepLinkUri.takeUnless { hasDeepLinkBeenConsumed }?.let { deepLinkParser.parse(it) } ?: AspiDeepLinkAction.None
    }
        .onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            Timber.e(
                "WelcomeActivity # Error while parsing deep link ${deepLinkUri.takeIf { !hasDeepLinkBeenConsumed }} # $throwable"
            )
        }.getOrDefault(AspiDeepLinkAction.None)
    return result
}
