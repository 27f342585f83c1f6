package com.zensavo.moduser.api.user.repository

import io.reactivex.MaybeSource
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reads the stored Sfdc account and flat-maps it through the repository step, as a single.
 */
internal class CacheProfileLookup(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    desc: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, desc, flags), Function0<Any?> {
    override fun invoke(): Any {
        val receiver = this.receiver as UserRepositoryImpl
        // An empty stored account makes toSingle emit NoSuchElementException rather than complete.
        return receiver.localDataSource.getSfdcAccount()
            .flatMap(SwitchMapFunction<MaybeSource<Any>>(4, UserRepositoryStep(receiver, 1)))
            .toSingle()
    }
}
