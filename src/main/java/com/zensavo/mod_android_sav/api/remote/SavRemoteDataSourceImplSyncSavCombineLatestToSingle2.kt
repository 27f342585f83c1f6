/*
 * Returns the Single unchanged, so the flatMap in syncSav subscribes to the built request.
 */
package com.zensavo.mod_android_sav.api.remote

import io.reactivex.Single
import kotlin.jvm.functions.Function1

object SavRemoteDataSourceImplSyncSavCombineLatestToSingle2 : Function1<Single<Any>, Single<Any>> {
    override fun invoke(single: Single<Any>): Single<Any> = single
}
