package com.zensavo.moduser.api.user.repository

import com.zensavo.moduser.api.user.repository.datasource.remote.UserRemoteDataSource
import com.zensavo.moduser.api.user.repository.model.sharedmodel.ProfileFormData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Profile access backed by local storage and a remote source; reads are lazy Rx sources and do
 * nothing until subscribed.
 */
interface UserRepository {
    fun getExternalAccount(strategyIfNotExisting: UserRemoteDataSource.GetExternalAccountStrategyIfNotExisting): Single<*>
    fun getProfileByUserId(userId: String?): Single<*>
    fun getLocalProfile(): Single<*>
    fun saveProfile(profileFormData: ProfileFormData): Completable
    fun syncProfileData(): Completable
    fun refreshProfile(): Completable
    fun clearCachedProfile(): Completable
    fun observeProfile(): Observable<*>
    /**
     * Both tokens are required; externalId may be null and is stored as given.
     */
    fun linkExternalAccount(accessToken: String, openIdToken: String, externalId: String?): Completable
    fun getAccountProfile(): Single<*>
    fun getCachedProfile(): Single<*>
}
