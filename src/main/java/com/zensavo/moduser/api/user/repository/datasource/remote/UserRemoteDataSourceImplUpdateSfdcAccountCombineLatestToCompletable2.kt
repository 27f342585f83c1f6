/*
 * Returns the given Completable unchanged as its CompletableSource, for use as the function a
 * flatMapCompletable step needs.
 */
package com.zensavo.moduser.api.user.repository.datasource.remote

import io.reactivex.Completable
import io.reactivex.CompletableSource

import kotlin.jvm.functions.Function1

class UserRemoteDataSourceImplUpdateSfdcAccountCombineLatestToCompletable2 : Function1<Completable, CompletableSource> {
    override fun invoke(it: Completable) =
        it
}
