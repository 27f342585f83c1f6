/*
 * Returns the given Single unchanged, for use as the function a flatMap step needs to reach its
 * SingleSource.
 */
package com.zensavo.moduser.api.user.repository.datasource.remote

import io.reactivex.Single
import io.reactivex.SingleSource

import kotlin.jvm.functions.Function1

class UserRemoteDataSourceImplUpdateDcpProfileCombineLatestToSingle2 : Function1<Single<DcpProfileAPIModel>, SingleSource<out DcpProfileAPIModel>> {
    override fun invoke(it: Single<DcpProfileAPIModel>) =
        it
}
