/*
 * Replaces the locally stored profile: given a pair of an Sfdc account and a Dcp profile, it
 * clears local storage, then saves the account, then the profile, as one Completable.
 */
package com.zensavo.moduser.api.user.repository

import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpProfile
import com.zensavo.moduser.api.user.repository.model.sfdcmodel.SfdcAccount
import kotlin.Pair
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Clears the local storage, then saves the Sfdc account and the Dcp profile.
 */
internal class CacheProfilePersist(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    desc: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, desc, flags), Function1<Any?, Any?> {
    override fun invoke(v1: Any?): Any {
        val additionalCalls = v1 as Pair<*, *>
        val receiver = this.receiver as UserRepositoryImpl
        // The casts run while the chain is built, so a wrong pair type throws before anything is
        // cleared; andThen starts each save only after the previous step completes.
        return receiver.localDataSource.clearAll()
            .andThen(receiver.localDataSource.saveSfdcAccount(additionalCalls.first as SfdcAccount))
            .andThen(receiver.localDataSource.saveDcpProfile(additionalCalls.second as DcpProfile))
    }
}
