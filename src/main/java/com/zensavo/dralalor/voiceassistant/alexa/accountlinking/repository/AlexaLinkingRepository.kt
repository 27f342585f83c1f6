/*
 * Declares linking operations as RxJava streams: linking emits a status, activating a skill and
 * clearing complete without a value, and the linked-state query emits a string or nothing.
 */
package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository

import io.reactivex.Completable
import io.reactivex.internal.operators.maybe.MaybeMap
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleFlatMapCompletable

interface AlexaLinkingRepository {

    fun linkAccount(skillId: String, amazonAuthCode: String, salesforceAuthCode: String): SingleFlatMap<*, Boolean>

    fun activateSkill(skillId: String): SingleFlatMapCompletable<*>

    fun clear(): Completable

    fun getLinkedState(): MaybeMap<*, String>
}
