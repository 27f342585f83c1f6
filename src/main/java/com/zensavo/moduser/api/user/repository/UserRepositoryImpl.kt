package com.zensavo.moduser.api.user.repository

import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpContentResponse
import android.util.Base64
import com.zensavo.modrxcache.api.model.Cache
import com.zensavo.modrxcache.api.operator.CachedBySingle
import com.zensavo.modrxcache.integration.data.local.RealmCacheSystem
import com.zensavo.moduser.api.exception.GSUserNotAuthenticatedException
import com.zensavo.moduser.api.user.repository.datasource.local.UserLocalDataSource
import com.zensavo.moduser.api.user.repository.datasource.remote.UserRemoteDataSource
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpExternalAccount
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpProfile
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpRcuBrandBaseUrl
import com.zensavo.moduser.api.user.repository.model.mapper.toProfile
import com.zensavo.moduser.api.user.repository.model.sfdcmodel.SfdcAccount
import com.zensavo.moduser.api.user.repository.model.sharedmodel.ExternalAccount
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile
import com.zensavo.moduser.api.user.repository.model.sharedmodel.ProfileFormData
import com.google.gson.JsonElement
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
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
        val cachedRcuBrandBaseUrl = localDataSource.getRcuBrandBaseUrl()
        val remoteRcuBrandBaseUrl = remoteDataSource.getRcuBrandBaseUrl()
            .map { DcpRcuBrandBaseUrl().apply { rcuBrandBaseUrl = it } }
            // The URL is passed on only after the save completes, so a failed save never emits it.
            .flatMap { url -> localDataSource.saveRcuBrandBaseUrl(url).toSingleDefault(url) }
        // The remote call is made only when the cached Maybe completes empty.
        cachedRcuBrandBaseUrl.switchIfEmpty(remoteRcuBrandBaseUrl)
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = { url -> Timber.d("retrieve rcuBrandBaseUrl successful " + url.rcuBrandBaseUrl) }
            )
    }

    /**
     * Whether a session is stored: the access token of the stored tokens is not empty.
     */
    private fun isUserAuthenticated(): Single<Boolean> = localDataSource.getUser().map { it.third.isNotEmpty() }

    /**
     * The stored account and profile, as a cache entry of the profile store (an error when none is
     * stored, which the cache takes as a missing cache).
     */
    private fun getProfileFromLocal(cacheKey: Long): Single<Cache<Pair<SfdcAccount, DcpProfile>>> =
        localDataSource.getSfdcAccount()
            .flatMap { account -> localDataSource.getDcpProfile().map { AccountProfilePairer(account, 0)(it) } }
            .toSingle()
            .flatMap { pair ->
                @Suppress("UNCHECKED_CAST")
                profileCacheSystem.getCache(CACHE_PROFILE_STORE_ID, cacheKey, pair as Pair<SfdcAccount, DcpProfile>).toSingle()
            }

    private fun saveProfileToCache(profile: Pair<SfdcAccount, DcpProfile>): Completable =
        (CacheProfilePersist(1, this, UserRepositoryImpl::class.java, "saveProfileToCache", "", 0)(profile) as Completable)
            .andThen(profileCacheSystem.saveCacheDate(0L, CACHE_PROFILE_STORE_ID))

    /**
     * The remote account and profile, paired.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getProfileFromRemote(): Single<Pair<SfdcAccount, DcpProfile>> =
        remoteDataSource.getSfdcAccount().flatMap { account ->
            remoteDataSource.getDcpProfile().map { AccountProfilePairer(account, 1)(it) }
        } as Single<Pair<SfdcAccount, DcpProfile>>

    /**
     * The remote account and profile, read again and saved to the profile cache.
     */
    internal fun fetchProfileToCache(): Completable = getProfileFromRemote().flatMapCompletable(::saveProfileToCache)

    /**
     * The remote account and profile, read through the profile cache: a cache younger than 3
     * minutes is returned as it is, one younger than 24 hours is returned while the remote is
     * read again, an older or missing one waits for the remote.
     */
    override val cachedProfile: Single<Profile>
        get() = isUserAuthenticated().flatMap { authenticated ->
            if (authenticated) {
                CachedBySingle(
                    getProfileFromRemote(),
                    ::getProfileFromLocal,
                    ::saveProfileToCache,
                    longCacheTtl,
                    shortCacheTtl,
                    profileCacheSystem
                ).map { it.toProfile() }
            } else {
                Single.error(GSUserNotAuthenticatedException())
            }
        }

    override val accountProfile: Single<ProfileFormData>
        get() = isUserAuthenticated().flatMap { authenticated ->
            if (authenticated) {
                remoteDataSource.getSfdcFormData().map { form ->
                    // A missing household size or one below 1 becomes 4.
                    val householdMembers = form.householdMembers
                    ProfileFormData(form.firstName, form.lastName, form.nickname, form.birthdate, form.gender,
                        if (householdMembers == null || householdMembers < 1) 4 else householdMembers)
                }
            } else {
                Single.error(GSUserNotAuthenticatedException())
            }
        }

    /**
     * The profile each time the user is authenticated.
     */
    override fun observeProfile(): Observable<Profile> {
        return localDataSource.getAuthenticationRelay()
            .filter { it }
            .switchMapSingle { cachedProfile }
    }

    override val localProfile: Single<Profile?>
        get() = getProfileFromLocal(0L).map { it.value.toProfile() }

    override fun linkExternalAccount(
        accessToken: String,
        openIdToken: String,
        externalId: String?
    ): Completable {
        val saveUsersCredentials: Completable =
            localDataSource.saveCredentials(openIdToken, accessToken, externalId.orEmpty())

        // A callback whose tokens are refused leaves none of them behind for the next sign-in
        return saveUsersCredentials.onErrorResumeNext { localDataSource.clearUserData().andThen(Completable.error(it)) }
    }

    override fun saveProfile(profile: ProfileFormData): Completable {
        return isUserAuthenticated()
            .flatMapCompletable { authenticated ->
                // The profile is read again only after the update completes successfully.
                if (authenticated) remoteDataSource.updateProfileFromForm(profile).andThen(fetchProfileToCache())
                else Completable.error(GSUserNotAuthenticatedException())
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The account's external account: its password, encrypted with the account's creation date as
     * key, is decrypted here.
     */
    override fun getExternalAccount(strategyIfNotExisting: UserRemoteDataSource.GetExternalAccountStrategyIfNotExisting): Single<ExternalAccount> {
        return remoteDataSource.getSfdcAccount()
            .onErrorResumeNext { cause: Throwable ->
                Timber.e(cause)
                Single.error(ExternalAccountGetEncryptionKeyFailed(cause.message))
            }
            .flatMap { account ->
                val createdDate = account.createdDate
                // The account creation date is needed to request the encryption key, so a missing
                // date fails before any remote call.
                if (createdDate == null) {
                    Single.error(ExternalAccountGetEncryptionKeyFailed("The SF Account createdDate is null."))
                } else {
                    remoteDataSource.getExternalAccount(createdDate, strategyIfNotExisting)
                        .map { decryptExternalAccount(it to createdDate) }
                }
            }
    }

    /**
     * The profile of another user: the DCP profile service answers for the signed-in user only.
     */
    override fun getProfileByUserId(userId: String?): Single<JsonElement> {
        return isUserAuthenticated()
            .flatMap { authenticated ->
                if (authenticated) remoteDataSource.getDcpProfile().map { GSON.toJsonTree(it) }
                else Single.error(GSUserNotAuthenticatedException())
            }
    }

    override fun getContent(contentId: String): Single<DcpContentResponse> = remoteDataSource.getContent(contentId)

    override fun logout(): Completable = remoteDataSource.logout()

    override fun syncProfileData(): Completable {
        return isUserAuthenticated()
            .flatMapCompletable { authenticated ->
                // Tokens are fetched, then saved; the result completes only after that save. An answer
                // without a refresh token (the SFDC refresh gives none) keeps the stored one.
                if (authenticated) remoteDataSource.refreshTokens().flatMapCompletable { session ->
                    localDataSource.getUser().flatMapCompletable {
                        localDataSource.saveCredentials(session.idToken.orEmpty(), session.accessToken.orEmpty(), session.refreshToken ?: it.second)
                    }
                } else Completable.error(GSUserNotAuthenticatedException())
            }
    }

    override fun refreshProfile(): Completable {
        return isUserAuthenticated()
            .flatMapCompletable { authenticated ->
                // If remote logout or the local clear fails, the local data is cleared anyway, so
                // the user ends up logged out locally.
                if (authenticated) remoteDataSource.logout().andThen(localDataSource.clearUserData())
                    .onErrorResumeNext { localDataSource.clearUserData() }
                else Completable.error(GSUserNotAuthenticatedException())
            }
    }

    override fun clearCachedProfile(): Completable {
        return localDataSource.clearAll()
            .andThen(profileCacheSystem.clearStore(CACHE_PROFILE_STORE_ID))
    }

    companion object {
        private const val CACHE_PROFILE_STORE_ID = "userProfile"
        private val GSON = com.google.gson.Gson()
    }
}

/**
 * Decrypts the external account's password with AES-GCM and a PBKDF2-derived key.
 */
internal fun decryptExternalAccount(accountAndKey: Pair<DcpExternalAccount, String>): ExternalAccount {
    val (dcpExternalAccount, encryptionKey) = accountAndKey
    val encryptedLogin = dcpExternalAccount.login
        ?: throw ExternalAccountDecryptPasswordFailed("Can't fetch the ExternalAccount: login is null")
    val encryptedPassword = dcpExternalAccount.password
    var decryptedPassword : String? = null
    try {
        val gcmParameterSpec =
            GCMParameterSpec(128, "0001000110001101".toByteArray(StandardCharsets.UTF_8))
        val inMemorySalt = "SALT_PLACEHOLDER"
        val pbkSpec = PBEKeySpec(
            encryptionKey.toCharArray(),
            inMemorySalt.toByteArray(), 65536, 256)
        val pbkKeyFactory =
            SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
        val pbkKey = pbkKeyFactory.generateSecret(pbkSpec)
        val secretKey = SecretKeySpec(pbkKey.encoded, "AES")
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, secretKey, gcmParameterSpec)
        decryptedPassword = cipher.doFinal(Base64.decode(encryptedPassword, 0))
            .toString(Charsets.UTF_8)
    }
    catch (e: Exception) {
        Timber.e(e)
    }
    if (decryptedPassword == null) {
        throw ExternalAccountDecryptPasswordFailed("Fail to decrypt the password.")
    }
    else {
        return ExternalAccount(encryptedLogin, decryptedPassword, dcpExternalAccount.type ?: "")
    }
}

