package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase

import android.net.Uri

interface GetAlexaRedirectUriUseCase {

    /**
     * Get the redirect uri for the app to app linking process
     */
    operator fun invoke(): Uri
}
