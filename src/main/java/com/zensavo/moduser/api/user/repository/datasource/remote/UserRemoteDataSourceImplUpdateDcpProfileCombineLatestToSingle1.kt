/*
 * Turns a String and a DCP interface into the Single from updateDcpProfile, passing true, then the
 * String, then null.
 */
package com.zensavo.moduser.api.user.repository.datasource.remote

import com.zensavo.moduser.api.user.repository.datasource.remote.retrofit.DcpApiRetrofitInterface

import io.reactivex.Single
import io.reactivex.functions.BiFunction

class UserRemoteDataSourceImplUpdateDcpProfileCombineLatestToSingle1 : BiFunction<String, DcpApiRetrofitInterface, Single<DcpProfileAPIModel>> {
    override fun apply(t1: String, t2: DcpApiRetrofitInterface) =
        t2.updateDcpProfile(true, t1, null)
}
