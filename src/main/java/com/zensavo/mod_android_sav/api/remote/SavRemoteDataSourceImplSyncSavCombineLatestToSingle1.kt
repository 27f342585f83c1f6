/*
 * Turns the four latest gateway values into one syncContents call on the IO scheduler. It passes
 * API "v3", the current time in whole seconds (1500 ms becomes 1) and the active sets joined with
 * ", " (so a and b become "a, b").
 */
package com.zensavo.mod_android_sav.api.remote

import com.zensavo.mod_android_sav.api.RetrofitSavInterface
import io.reactivex.Single
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers

class SavRemoteDataSourceImplSyncSavCombineLatestToSingle1 : Function4<Any, Any, Any, Any, Single<Any>> {
    override fun apply(netAction: Any, sebEnv: Any, locale: Any, activeSets: Any): Single<Any> {
        // These casts smart-cast the parameters, and each one throws ClassCastException on a wrong
        // type.
        activeSets as Set<*>
        locale as String
        sebEnv as String
        netAction as RetrofitSavInterface
        return netAction
                .syncContents(
                        "v3",
                        (System.currentTimeMillis() / 1000),
                        sebEnv,
                        locale,
                        activeSets.joinToString()
                )
                .subscribeOn(Schedulers.io())
                .cast(Any::class.java)
    }

}
