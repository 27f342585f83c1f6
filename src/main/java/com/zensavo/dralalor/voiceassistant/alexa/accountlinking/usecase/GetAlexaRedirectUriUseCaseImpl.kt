/*
 * Builds the app redirect URI from the scheme, host and Alexa path string resources, the same
 * three that form redirect_uri in GetAlexaAppToAppLinkingIntentUseCaseImpl.
 */
package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase

import android.content.res.Resources
import android.net.Uri
import com.zensavo.aspitefal.R

internal class GetAlexaRedirectUriUseCaseImpl(private val resources: Resources) : GetAlexaRedirectUriUseCase {

    override operator fun invoke(): Uri {
        return Uri.Builder()
                .scheme(resources.getString(R.string.app_scheme))
                .authority(resources.getString(R.string.app_host))
                .path(resources.getString(R.string.alexa_prefix))
                .build()
    }
}
