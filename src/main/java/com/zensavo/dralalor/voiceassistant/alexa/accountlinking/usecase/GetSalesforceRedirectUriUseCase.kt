/*
 * Declares one invoke that returns an RxJava mapped Single emitting a String.
 */
package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase

import io.reactivex.internal.operators.single.SingleMap

interface GetSalesforceRedirectUriUseCase {
    operator fun invoke(): SingleMap<*, String>
}
