package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase

import android.content.Intent

interface GetAlexaAppToAppLinkingIntentUseCase {

    /**
     * Get the intent for linking the application to an alexa account
     */
    operator fun invoke(): Intent
}
