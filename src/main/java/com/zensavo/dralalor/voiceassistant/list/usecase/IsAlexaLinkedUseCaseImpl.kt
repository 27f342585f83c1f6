/*
 * Works out the linked flag by asking whether the repository's getLinkedState() stream is empty
 * and then inverting that. The use case reports true as soon as the stream yields any value, and
 * false when it completes empty.
 */
package com.zensavo.dralalor.voiceassistant.list.usecase

import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.AlexaLinkingRepository
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleMap

class IsAlexaLinkedUseCaseImpl(
    val alexaLinkingRepository: AlexaLinkingRepository
) : IsAlexaLinkedUseCase {

    // Linked when the repository emits a linked state
    override fun invoke(): SingleMap<Boolean, Boolean> =
        SingleMap(
            alexaLinkingRepository
                .getLinkedState()
                .isEmpty(),
            Function { isEmpty -> !isEmpty }
        )
}
