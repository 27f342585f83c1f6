package com.zensavo.moduser.api.user.repository.datasource.remote

import com.zensavo.moduser.api.user.repository.datasource.remote.retrofit.SfdcApiRetrofitInterface

import io.reactivex.Completable
import io.reactivex.functions.Function3

/**
 * Every call throws NullPointerException; none of the three arguments is read.
 */
class UserRemoteDataSourceImplUpdateSfdcAccountCombineLatestToCompletable1 : Function3<String, SfdcApiRetrofitInterface, String, Completable> {
    override fun apply(valueA: String, valueB: SfdcApiRetrofitInterface, valueC: String): Completable {
        // No data source instance is bound here, so the SFDC id lookup always fails
        throw NullPointerException()
    }
}
