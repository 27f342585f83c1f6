package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository

/** A failed step of the Alexa account linking ("login" or "refreshToken"), with the error that stopped it. */
class AlexaAccountLinkingException(val step: String, cause: Throwable) : Exception("Alexa account linking failed at $step", cause)
