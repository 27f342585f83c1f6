/*
 * One object fills three callback roles, and each role casts owner to the type it needs. The
 * deeplink listener and the permission callback expect a SplashscreenActivity, and the predicate
 * expects a MopSettingsMapper. An owner of the wrong type for the role in use throws
 * ClassCastException.
 */
package com.zensavo.dralalor.splashscreen

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.zensavo.dralalor.settings.mop.MopSettingsMapper
import com.kochava.tracker.deeplinks.DeeplinkApi
import com.kochava.tracker.deeplinks.ProcessedDeeplinkListener
import io.reactivex.functions.Predicate
import timber.log.Timber

/**
 * Shared callback: permission result and Kochava deeplinks for [SplashscreenActivity],
 * or a predicate backed by a [MopSettingsMapper].
 */
class ResultAndDeeplinkHandler(
    private val owner: Any
) : ProcessedDeeplinkListener, ActivityResultCallback<Boolean>,
    Predicate<Any> {

    override fun onProcessedDeeplink(deeplink: DeeplinkApi) {
        val activity = owner as SplashscreenActivity
        when {
            // An empty destination launches the fragment with a null deeplink.
            deeplink.destination.isNotEmpty() -> {
                Timber.d("Kochava # New deeplink received: ${deeplink.destination}")
                val resolvedDeeplinkUri: Uri = deeplink.destination.let { destinationUri ->
                    Uri.parse(destinationUri)
                }
                when {
                    // Links the use case accepts leave the app through an ACTION_VIEW intent, and
                    // the activity finishes; all others go to the splash fragment.
                    activity.shouldOpenUriUseCase.shouldOpenUri(resolvedDeeplinkUri) -> {
                        Timber.d("Kochava # Open external Uri in browser")
                        activity.startActivity(Intent().apply {
                            action = Intent.ACTION_VIEW
                            data = resolvedDeeplinkUri
                        })
                        activity.finish()
                    }
                    else -> {
                        activity.launchSplashscreenFragment(resolvedDeeplinkUri)
                    }
                }
            }
            else -> {
                Timber.d("Kochava # Deeplink is empty")
                activity.launchSplashscreenFragment(null)
            }
        }
    }

    /**
     * The granted flag is ignored, so routing goes on whether notifications were allowed or
     * denied.
     */
    override fun onActivityResult(result: Boolean) {
        (owner as SplashscreenActivity).routeIncomingIntent()
    }

    override fun test(p0: Any): Boolean = (owner as MopSettingsMapper).invoke(p0) as Boolean
}
