package com.zensavo.moduser.api.user.repository

import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.ApplianceEditionLambda
import com.zensavo.modpairingiotoverwifi.ui.productconnection.ProductConnectionFunction
import com.zensavo.modrxcache.integration.data.local.RealmCacheSystem
import com.zensavo.moduser.api.user.repository.datasource.local.UserLocalDataSource
import com.zensavo.moduser.api.user.repository.datasource.remote.UserRemoteDataSource
import com.zensavo.moduser.api.user.repository.model.sharedmodel.ExternalAccount
import com.zensavo.moduser.api.user.repository.model.sharedmodel.ProfileFormData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import pairing.support.PairingStepFunction
import timber.log.Timber

class UserRepositoryImpl(
    @JvmField val remoteDataSource: UserRemoteDataSource,
    @JvmField val localDataSource: UserLocalDataSource,
    @JvmField val profileCacheSystem: RealmCacheSystem
) : UserRepository {
    /**
     * Cache lifetimes in milliseconds: 3 minutes is 180000, 24 hours is 86400000.
     */
    @JvmField val shortCacheTtl: Long = TimeUnit.MILLISECONDS.convert(3, TimeUnit.MINUTES)
    @JvmField val longCacheTtl: Long = TimeUnit.MILLISECONDS.convert(24, TimeUnit.HOURS)

    /**
     * Runs on construction and subscribes at once, so creating the repository triggers a remote
     * request whenever no brand url is stored.
     */
    init {
        // Uses the stored brand base url, or fetches it remotely when none is stored
        val cachedRcuBrandBaseUrl = localDataSource.getCachedRcuBrandBaseUrl()
        val remoteRcuBrandBaseUrl = remoteDataSource.getRcuBrandBaseUrl()
            .flatMap(SwitchMapFunction<SingleSource<Any>>(2, UserRepositoryStep(this, 4)))
        // The remote call is made only when the cached Maybe completes empty.
        cachedRcuBrandBaseUrl.switchIfEmpty(remoteRcuBrandBaseUrl)
            .subscribeBy(
                onError = RcuBrandBaseUrlErrorLogger(
                    1, Timber.Forest, Timber.Forest::class.java, "e", "e(Ljava/lang/Throwable;)V", 0
                ),
                onSuccess = ProductConnectionFunction(26)
            )
    }

    override fun getCachedProfile(): Single<*> {
        return localDataSource.getUser()
            .flatMap(SwitchMapFunction<SingleSource<Any>>(5, UserRepositoryStep(this, 0)))
    }

    override fun getAccountProfile(): Single<*> {
        return localDataSource.getUser()
            .flatMap(SwitchMapFunction<SingleSource<Any>>(20, UserRepositoryStep(this, 8)))
    }

    override fun observeProfile(): Observable<*> {
        return localDataSource.authenticationRelay
    }

    override fun getLocalProfile(): Single<*> {
        return localDataSource.getUser()
    }

    override fun linkExternalAccount(
        accessToken: String,
        openIdToken: String,
        externalId: String?
    ): Completable {
        val publicKeys = remoteDataSource.getPublicKeys()
            .map(SwitchMapFunction<List<*>>(7, ProductConnectionFunction(27)))

        // Credentials are saved only after the public-key step completes; an error there skips the
        // save.
        val saveUsersCredentials: Completable = publicKeys
            .flatMapCompletable(SwitchMapFunction(6, PairingStepFunction(accessToken, openIdToken, 6)))
            .andThen(localDataSource.saveCredentials(openIdToken, accessToken, externalId))

        return saveUsersCredentials
    }

    override fun saveProfile(profile: ProfileFormData): Completable {
        return localDataSource.getUser()
            .flatMapCompletable(SwitchMapFunction(18, ApplianceEditionLambda(26, this, profile)))
            .subscribeOn(Schedulers.c)
    }

    override fun getExternalAccount(strategyIfNotExisting: UserRemoteDataSource.GetExternalAccountStrategyIfNotExisting): Single<*> {
        return remoteDataSource.getExternalAccount()
            .onErrorResumeNext(SwitchMapFunction(12, UserRepositoryCallbacks(0)))
            .flatMap(SwitchMapFunction<SingleSource<Any>>(13, ApplianceEditionLambda(25, this, strategyIfNotExisting)))
            .map(SwitchMapFunction<ExternalAccount>(14, UserRepositoryCallbacks(1)))
    }

    override fun getProfileByUserId(userId: String?): Single<*> {
        return localDataSource.getUser()
            .flatMap(SwitchMapFunction<SingleSource<Any>>(3, ApplianceEditionLambda(24, this, userId)))
    }

    override fun syncProfileData(): Completable {
        return localDataSource.getUser()
            .flatMapCompletable(SwitchMapFunction(0, UserRepositoryStep(this, 2)))
    }

    override fun refreshProfile(): Completable {
        return localDataSource.getUser()
            .flatMapCompletable(SwitchMapFunction(19, UserRepositoryStep(this, 7)))
    }

    override fun clearCachedProfile(): Completable {
        return localDataSource.clearAll()
            .andThen(profileCacheSystem.clearStore(CACHE_PROFILE_STORE_ID))
    }

    companion object {
        private const val CACHE_PROFILE_STORE_ID = "userProfile"
    }
}
