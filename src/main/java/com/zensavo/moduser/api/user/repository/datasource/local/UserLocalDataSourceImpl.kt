package com.zensavo.moduser.api.user.repository.datasource.local

import android.content.Context
import com.jakewharton.rxrelay2.BehaviorRelay
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.extension.realm.RealmUtils
import com.zensavo.moduser.api.user.UserMutableGateway
import com.zensavo.moduser.api.user.repository.datasource.local.sharedpreference.EncryptedPreferences
import com.zensavo.moduser.api.user.repository.datasource.local.sharedpreference.UserTokenCache
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpProfile
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpRcuBrandBaseUrl
import com.zensavo.moduser.api.user.repository.model.sfdcmodel.SfdcAccount
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.internal.operators.maybe.MaybePeek
import io.reactivex.internal.operators.maybe.MaybeSubscribeOn
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmModel
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Local user data: the session tokens in the [UserTokenCache], handed on to the gateway
 * ([localStore]) when they are read or saved; the SFDC account, the DCP profile and the RCU brand
 * base url in the user Realm; the authentication state in a relay.
 */
class UserLocalDataSourceImpl(
    private val tokenCache: UserTokenCache,
    @JvmField val localStore: UserMutableGateway,
    @JvmField val encryptedPreferences: EncryptedPreferences,
    private val context: Context,
    @JvmField val dispatcherProvider: DispatcherProvider
) : UserLocalDataSource {

    private val authenticationRelay = BehaviorRelay.create<Boolean>()

    val realmConfiguration: RealmConfiguration by lazy {
        RealmConfiguration.Builder()
            .name(REALM_NAME)
            .deleteRealmIfMigrationNeeded()
            .build()
    }

    init {
        // The stored tokens reach the gateway, and set the authentication state, at start
        getUser().subscribeOn(Schedulers.io()).subscribe({ tokens ->
            authenticationRelay.accept(tokens.third.isNotEmpty())
        }, { Timber.e("UserLocalDataSourceImpl # Error while loading tokens from cache: $it") })
    }

    override fun getAuthenticationRelay(): BehaviorRelay<Boolean> = authenticationRelay

    /**
     * Saves the id, access and refresh tokens, hands them to the gateway, then marks the user
     * authenticated.
     */
    override fun saveCredentials(userAccount: String, token: String, password: String): SingleFlatMapCompletable<Boolean> =
        SingleFlatMapCompletable(Single.fromCallable {
            runBlocking(dispatcherProvider.ioDispatcher) { tokenCache.saveTokens(token, password, userAccount) }
            localStore.saveTokens(token, password, userAccount)
            token.isNotEmpty()
        }) { CompletableFromAction(AuthenticationUpdateAction(this, it)) }

    override fun saveSfdcAccount(sfdcAccount: SfdcAccount): CompletableSubscribeOn = inRealm(SfdcAccountTransaction(sfdcAccount))

    override fun saveDcpProfile(dcpProfile: DcpProfile): CompletableSubscribeOn = inRealm(DcpProfileTransaction(dcpProfile))

    override fun saveRcuBrandBaseUrl(brandBaseUrl: DcpRcuBrandBaseUrl): CompletableSubscribeOn =
        inRealm(DcpRcuBrandBaseUrlTransaction(brandBaseUrl))

    /**
     * Removes the stored tokens and the user's account and profile (the next user would read them
     * from the profile cache), empties the gateway's tokens, then marks the user not authenticated.
     */
    override fun clearUserData(): SingleFlatMapCompletable<Boolean> =
        SingleFlatMapCompletable(Single.fromCallable {
            runBlocking(dispatcherProvider.ioDispatcher) { tokenCache.clearTokens() }
            clearAll().blockingAwait()
            localStore.saveTokens("", "", "")
            false
        }) { CompletableFromAction(AuthenticationUpdateAction(this, it)) }

    /**
     * The stored id, refresh and access tokens, empty when none is stored; the gateway gets them
     * when the id and refresh tokens are there.
     */
    override fun getUser(): SingleCreate<Triple<String, String, String>> = SingleCreate { emitter ->
        val tokens = runBlocking(dispatcherProvider.ioDispatcher) {
            Triple(tokenCache.getIdToken().orEmpty(), tokenCache.getRefreshToken().orEmpty(), tokenCache.getAccessToken().orEmpty())
        }
        if (tokens.second.isNotEmpty() && tokens.first.isNotEmpty()) {
            localStore.saveTokens(tokens.third, tokens.second, tokens.first)
        }
        emitter.onSuccess(tokens)
    }

    /**
     * The stored brand base url, which the gateway gets as the RCU pages' base.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getRcuBrandBaseUrl(): MaybePeek<DcpRcuBrandBaseUrl> =
        findFirst(DcpRcuBrandBaseUrl::class.java)
            .doOnSuccess { stored -> stored.rcuBrandBaseUrl?.let(localStore.appSettings::onNext) } as MaybePeek<DcpRcuBrandBaseUrl>

    override fun getSfdcAccount(): MaybeSubscribeOn<SfdcAccount> = findFirst(SfdcAccount::class.java)

    override fun getDcpProfile(): MaybeSubscribeOn<DcpProfile> = findFirst(DcpProfile::class.java)

    override fun clearAll(): CompletableSubscribeOn = inRealm { realm ->
        realm.executeTransaction {
            it.delete(SfdcAccount::class.java)
            it.delete(DcpProfile::class.java)
        }
    }

    private fun openRealm(): Realm = RealmUtils.getRealmOrReset(realmConfiguration) {
        Timber.e("UserLocalDataSource # Error while opening Realm file, the Realm was deleted! Error: $it")
    }

    private fun inRealm(transaction: (Realm) -> Unit): CompletableSubscribeOn =
        CompletableSubscribeOn(Completable.fromAction { openRealm().use(transaction) }, Schedulers.io())

    private fun <T : RealmModel> findFirst(type: Class<T>): MaybeSubscribeOn<T> =
        MaybeSubscribeOn(Maybe.defer {
            openRealm().use { realm ->
                realm.where(type).findFirst()?.let { Maybe.just(realm.copyFromRealm(it)) } ?: Maybe.empty()
            }
        }, Schedulers.io())

    companion object {
        private const val REALM_NAME = "user.realm"
    }
}
