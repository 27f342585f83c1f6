/*
 * Contract for a callable use case that produces a mapped single Boolean.
 */
package com.zensavo.dralalor.voiceassistant.list.usecase

import io.reactivex.internal.operators.single.SingleMap

interface IsAlexaLinkedUseCase {

    operator fun invoke(): SingleMap<Boolean, Boolean>
}
