/*
 * Declares the user data operations: reading external accounts, profiles and content, saving and
 * syncing the profile, clearing the cache, linking an external account and logging out, each as an
 * RxJava Single, Completable or Observable.
 */
package com.zensavo.moduser.api.user.repository

import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpContentResponse
import com.zensavo.moduser.api.user.repository.datasource.remote.UserRemoteDataSource
import com.google.gson.JsonElement
import com.zensavo.moduser.api.user.repository.model.sharedmodel.ExternalAccount
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile
import com.zensavo.moduser.api.user.repository.model.sharedmodel.ProfileFormData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface UserRepository {
    fun getExternalAccount(strategyIfNotExisting: UserRemoteDataSource.GetExternalAccountStrategyIfNotExisting): Single<ExternalAccount>
    fun getProfileByUserId(userId: String?): Single<JsonElement>

    /**
     * The DCP contents of the given types, joined with commas.
     */
    fun getContent(contentId: String): Single<DcpContentResponse>
    val localProfile: Single<Profile?>
    fun saveProfile(profileFormData: ProfileFormData): Completable
    fun syncProfileData(): Completable
    fun refreshProfile(): Completable
    fun clearCachedProfile(): Completable
    /**
     * Unlike the Single members, this may emit more than once.
     */
    fun observeProfile(): Observable<Profile>
    fun linkExternalAccount(accessToken: String, openIdToken: String, externalId: String?): Completable
    fun logout(): Completable
    /**
     * Gives the editable form data that saveProfile takes back.
     */
    val accountProfile: Single<ProfileFormData>
    val cachedProfile: Single<Profile>
}
