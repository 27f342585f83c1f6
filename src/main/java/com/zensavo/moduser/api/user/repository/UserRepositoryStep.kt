/*
 * Stands in for several lambdas of UserRepositoryImpl's Rx chains, choosing one by step. Steps 0,
 * 2, 7 and the default take an authentication flag and either start a remote call or fail with
 * GSUserNotAuthenticatedException. Step 0 chains into 5, step 2 into 6, and step 7 falls back to
 * 3.
 */
package com.zensavo.moduser.api.user.repository

import adapters.RxFunctionAdapter
import androidx.compose.foundation.text.selection.p_2
import com.zensavo.dralalor.home.remote.composable.PickerSelectionHandler
import com.zensavo.modpairingiotoverwifi.ui.productconnection.ProductConnectionFunction
import com.zensavo.modrxcache.api.operator.CachedBySingle
import com.zensavo.moduser.api.exception.GSUserNotAuthenticatedException
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpRcuBrandBaseUrl
import com.zensavo.moduser.api.user.repository.model.sfdcmodel.SfdcAccount

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableResumeNext
import io.reactivex.internal.operators.maybe.MaybeMap
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.internal.operators.single.SingleMap

// Rx step of UserRepositoryImpl, picked by step
class UserRepositoryStep(
    private val repository: UserRepositoryImpl,
    private val step: Int
) : Function1<Any, Any> {
    override operator fun invoke(param: Any): Any {
        return when (step) {
            0 -> {
                if (param as Boolean) {
                    // Fetches the SFDC account, then step 5 fetches the remote DCP profile and
                    // pairs the two into Pair(account, profile).
                    val profile = SingleFlatMap<Any, Any>(
                        repository.remoteDataSource.getSfdcAccount(),
                        RxFunctionAdapter(9, UserRepositoryStep(repository, 5))
                    )
                    val read = CacheProfileLookup(0, repository, UserRepositoryImpl::class.java, "getProfileFromLocal", "getProfileFromLocal()Lio/reactivex/Single;", 0)
                    val write = CacheProfileWrite(1, repository, UserRepositoryImpl::class.java, "saveProfileToCache", "saveProfileToCache(Lkotlin/Pair;)Lio/reactivex/Completable;", 0)
                    // Joins the remote pair with the local reader, the pair-taking writer and the
                    // repository's cache policy, expiry and cache system.
                    val cached = CachedBySingle(
                        profile,
                        p_2(read, 15),
                        PickerSelectionHandler(2, write),
                        repository.cachePolicy,
                        repository.cacheExpiry,
                        repository.cacheSystem
                    )
                    SingleMap<Any, Any>(cached, RxFunctionAdapter(11, ProductConnectionFunction(29)))
                } else {
                    Single.error<Any>(GSUserNotAuthenticatedException())
                }
            }
            1 -> {
                // Maps the stored DCP profile, if any, to Pair(account, profile); a param that is
                // not an SfdcAccount throws ClassCastException.
                MaybeMap<Any, Any>(
                    repository.localDataSource.getDcpProfile(),
                    RxFunctionAdapter(15, AccountProfilePairer(param as SfdcAccount, 0))
                )
            }
            2 -> {
                if (param as Boolean) {
                    // Fetches tokens and lets step 6 persist them; completes only once that save
                    // completes.
                    SingleFlatMapCompletable<Any>(
                        repository.remoteDataSource.getTokens(),
                        RxFunctionAdapter(10, UserRepositoryStep(repository, 6))
                    )
                } else {
                    Completable.error(GSUserNotAuthenticatedException())
                }
            }
            3 -> {
                // Ignores param: as step 7's resume function it receives the error and only clears
                // local data.
                repository.localDataSource.clear()
            }
            4 -> {
                val url = param as DcpRcuBrandBaseUrl
                // Saves the URL, then re-emits that same URL so the chain keeps its value.
                repository.localDataSource.saveRcuBrandBaseUrl(url).toSingleDefault(url)
            }
            5 -> {
                SingleMap<Any, Any>(
                    repository.remoteDataSource.getDcpProfile(),
                    RxFunctionAdapter(16, AccountProfilePairer(param as SfdcAccount, 1))
                )
            }
            // Destructures the pair as (first, second), casting both to String; the third
            // saveTokens argument is null.
            6 -> {
                (param as Pair<*, *>).let { (logged, retoken) -> repository.saveTokens(logged as String, retoken as String, null) }
            }
            7 -> {
                if (param as Boolean) {
                    // Logs out remotely, then clears local data; if either fails, step 3 clears
                    // local data again, and the error surfaces only if that clear fails too.
                    CompletableResumeNext(
                        repository.remoteDataSource.logout()
                            .andThen(repository.localDataSource.clear()),
                        RxFunctionAdapter(1, UserRepositoryStep(repository, 3))
                    )
                } else {
                    Completable.error(GSUserNotAuthenticatedException())
                }
            }
            else -> {
                // Reached for step 8 and any other unlisted value, negatives included.
                if (param as Boolean) {
                    SingleMap<Any, Any>(
                        repository.remoteDataSource.getUser(),
                        RxFunctionAdapter(8, ProductConnectionFunction(28))
                    )
                } else {
                    Single.error<Any>(GSUserNotAuthenticatedException())
                }
            }
        }
    }
}
