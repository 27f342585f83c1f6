/*
 * Declares one invoke that returns an RxJava flat-mapped Single of String.
 */
package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase

import io.reactivex.internal.operators.single.SingleFlatMap

interface GetSalesforceCodeUseCase {
    operator fun invoke(): SingleFlatMap<String, String>
}
