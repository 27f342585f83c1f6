/*
 * Wraps the user repository so that profile reads, form-data reads, cache clearing and profile
 * sync are each shared by every caller that arrives while one is running, and reports their
 * failures to the event collector. Each of these four holds its running stream in a field that is
 * set on first call and reset to null once that stream succeeds or fails, so the next call starts
 * a fresh request. The remaining repository members pass straight through. URL builders read the
 * gateway's subjects and take the first combined value. Construction subscribes to the gateway's
 * token relay so that each token change clears the cached profile.
 */
package com.zensavo.moduser.api.user

import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpContentResponse
import android.net.Uri
import com.google.gson.JsonElement
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.moduser.api.user.repository.UserRepository
import com.zensavo.moduser.api.user.repository.datasource.remote.UserRemoteDataSource
import com.zensavo.moduser.api.user.repository.model.sharedmodel.ExternalAccount
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile
import com.zensavo.moduser.api.user.repository.model.sharedmodel.ProfileFormData
import com.zensavo.moduser.api.user.util.queryParameter
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function5
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import java.net.URL
import okhttp3.Request

/**
 * Keys of the parameter map that logRequestError sends with a UserLogCrashlyticsEvent.
 */
private const val ORIGINAL_REQUEST_METHOD = "ORIGINAL_REQUEST_METHOD"
private const val ORIGINAL_REQUEST_URL = "ORIGINAL_REQUEST_URL"
private const val ORIGINAL_REQUEST_CODE = "ORIGINAL_REQUEST_CODE"

class UserApiImpl(override val gateway: UserGateway,
          private val repository: UserRepository,
          private val eventCollector: GSEventCollector): UserApi, UserRepository {

    /**
     * Memory cache for User Profile data.
     */
    private var profileCache: Single<Profile>? = null

    /**
     * Memory cache for User account Form data.
     */
    private var formDataCache: Single<ProfileFormData>? = null

    /**
     * Shared running profile synchronisation, if any.
     */
    @JvmField internal var refreshCache: Completable? = null

    /**
     * Shared running cache clearing, if any.
     */
    @JvmField internal var invalidateCache: Completable? = null

    /**
     * The subscription is never disposed, so it lasts as long as the relay keeps emitting.
     */
    init {

        // Each token change clears the cached profile; errors are swallowed
        gateway.tokenRelay
                .switchMapCompletable {
                    // switchMapCompletable drops a still-running clear when a newer token event
                    // arrives; onErrorComplete keeps a failed clear from ending the outer
                    // subscription, which would stop every later token event from clearing the
                    // profile.
                    clearCachedProfile()
                            .doOnError { }
                            .onErrorComplete()
                }
                .subscribe()
    }

    /**
     * Records the failed request's method, full URL and response code, with the code turned into a
     * string (for example 401 becomes "401").
     */
    override fun logRequestError(originalRequest: Request, originalResponseCode: Int) {

        // Any exception from building the map or tracking is swallowed, so logging never fails the
        // caller.
        try {

            val params = mutableMapOf<String, Any>()

            params[ORIGINAL_REQUEST_METHOD] = originalRequest.method
            params[ORIGINAL_REQUEST_URL] = originalRequest.url.toString()
            params[ORIGINAL_REQUEST_CODE] = originalResponseCode.toString()

            eventCollector.track(UserLogCrashlyticsEvent(params))
        } catch (e: Exception) { // ignore exception
        }
    }

    /**
     * Plain delegation: no sharing and no error reporting.
     */
    override val localProfile: Single<Profile?>
        get() = repository.localProfile

    /**
     * Returns the running shared fetch when there is one; otherwise it builds a new one whose
     * success or error clears the field. Because doOnSuccess and doOnError sit before share(),
     * they run once per upstream result, not once per subscriber.
     */
    override val cachedProfile: Single<Profile>
        get() {
            // The field stays set until a subscriber drives the request to success or error; a
            // returned Single that nobody subscribes to leaves it set.
            if (profileCache == null) {
                // share() lets concurrent subscribers use one upstream subscription, and
                // firstOrError() turns the shared stream back into a Single.
                profileCache = repository.cachedProfile
                        .doOnSuccess { profileCache = null }
                        .doOnError {
                            // Tracking is wrapped so that a collector failure cannot replace the
                            // repository's error.
                            try {
                                eventCollector.track(UserErrorEvent(UserErrorException("Error when getProfile on Repository", it)))
                            } catch (e: Exception) { // ignore exception
                            }

                            profileCache = null
                        }
                        .toObservable()
                        .share()
                        .firstOrError()
            }

            return profileCache!!
        }

    /**
     * Same sharing scheme as cachedProfile, applied to the account form data.
     */
    override val accountProfile: Single<ProfileFormData>
        get() {
            if (formDataCache == null) {
                formDataCache = repository.accountProfile
                        .doOnSuccess { formDataCache = null }
                        .doOnError {
                            try {
                                eventCollector.track(UserErrorEvent(UserErrorException("Error when getProfileFormData on Repository", it)))
                            } catch (e: Exception) { // ignore exception
                            }

                            formDataCache = null
                        }
                        .toObservable()
                        .share()
                        .firstOrError()
            }

            return formDataCache!!
        }

    /**
     * Shares one running clear among callers; the init block also calls this on each token change.
     */
    override fun clearCachedProfile(): Completable {
        if (invalidateCache == null) {
            invalidateCache = repository.clearCachedProfile()
                    .doOnComplete { invalidateCache = null }
                    .doOnError { it ->
                        try {
                            eventCollector.track(UserErrorEvent(UserErrorException("Error when invalidateCache on Repository", it)))
                        } catch (e: Exception) { // ignore exception
                        }

                        invalidateCache = null
                    }
                    .toObservable<Unit>()
                    .share()
                    .ignoreElements()
        }

        return invalidateCache!!
    }

    /**
     * Same scheme as clearCachedProfile: callers that arrive during a running sync all join that
     * one sync.
     */
    override fun syncProfileData(): Completable {
        if (refreshCache == null) {
            refreshCache = repository.syncProfileData()
                    .doOnComplete { refreshCache = null }
                    .doOnError { it ->
                        try {
                            eventCollector.track(UserErrorEvent(UserErrorException("Error when refreshTokens on Repository", it)))
                        } catch (e: Exception) { // ignore exception
                        }

                        refreshCache = null
                    }
                    .toObservable<Unit>()
                    .share()
                    .ignoreElements()
        }

        return refreshCache!!
    }

    /**
     * The members from here down to observeProfile forward directly to the repository, with no
     * sharing and no error tracking.
     */
    override fun refreshProfile(): Completable = repository.refreshProfile()

    override fun logout(): Completable = repository.logout()

    override fun linkExternalAccount(accessToken: String,
                                     openIdToken: String,
                                     refreshToken: String?): Completable = repository.linkExternalAccount(accessToken, openIdToken, refreshToken)

    override fun saveProfile(formData: ProfileFormData): Completable = repository.saveProfile(formData)

    override fun getExternalAccount(strategyIfNotExisting: UserRemoteDataSource.GetExternalAccountStrategyIfNotExisting): Single<ExternalAccount> = repository.getExternalAccount(strategyIfNotExisting)

    override fun getProfileByUserId(userId: String?): Single<JsonElement> = repository.getProfileByUserId(userId)

    override fun getContent(contentId: String): Single<DcpContentResponse> = repository.getContent(contentId)

    override fun observeProfile(): Observable<Profile> = repository.observeProfile()

    /**
     * The subject replays its latest token, so subscribers get the current state at once. An empty
     * token maps to false, and repeated equal tokens still emit again.
     */
    override fun observeUserAuthenticated(): Observable<Boolean> = gateway.accessToken.map { it.isNotEmpty() }

    override fun fetchFromUrl(url: String, useBrandUrl: Boolean): Maybe<URL> {

        val idToken = gateway.idToken
        val locale = gateway.locale

        val headers = Observable.combineLatest(idToken, locale, BiFunction<String, String, Map<String, String>> { token, loc ->
            if (useBrandUrl)
                mapOf("id_token" to token, "locale" to loc)
            else
                mapOf("id_token" to token)
        })

        // Waits until the access token, id token and locale subjects each hold a value, then uses
        // only the first combination.
        return Observables.combineLatest(gateway.accessToken, headers)
                .firstOrError()
                .flatMapMaybe { (accessToken, params) ->
                    Maybe.fromCallable<URL> {
                        // Uri.Builder encodes each value. A malformed result throws inside
                        // fromCallable and reaches the subscriber as an error.
                        val builder = Uri.parse(url).buildUpon()
                                .appendQueryParameter("access_token", accessToken)
                        params.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
                        URL(builder.build().toString())
                    }
                }
    }

    /**
     * Emits nothing until all five subjects hold a value; the session and connection states come
     * from handleSignInSuccess. Values go into the template verbatim.
     */
    override fun getConnectionIdentifiersUrl(): Single<URL> =
            Observable.combineLatest(gateway.accessToken,
                    gateway.idToken,
                    gateway.refreshToken,
                    gateway.sessionState,
                    gateway.connectionState,
                    Function5<String, String, String, String, String, String> { accessToken, idToken, refreshToken, sessionState, connectionState ->
                        "https://profile.example/fr-CN/connections?access_token=$accessToken&id_token=$idToken&refresh_token=$refreshToken&session_state=$sessionState&state=$connectionState"
                    })
                    .map { URL(it) }
                    .firstOrError()

    /**
     * Same combination and wait as getConnectionIdentifiersUrl; only the page path differs.
     */
    override fun getNewslettersUrl(): Single<URL> =
            Observable.combineLatest(gateway.accessToken,
                    gateway.idToken,
                    gateway.refreshToken,
                    gateway.sessionState,
                    gateway.connectionState,
                    Function5<String, String, String, String, String, String> { accessToken, idToken, refreshToken, sessionState, connectionState ->
                        "https://profile.example/fr-CN/newsletters?access_token=$accessToken&id_token=$idToken&refresh_token=$refreshToken&session_state=$sessionState&state=$connectionState"
                    })
                    .map { URL(it) }
                    .firstOrError()

    override fun getPersonalInformationUrl(isUserName: Boolean): Single<URL> {
        return Observable.combineLatest(
                        gateway.idToken,
                        gateway.countryCode,
                        gateway.appSettings,
                        Function3<String, String, String, String> { idToken, countryCode, appSettings ->
                            val page = if (isUserName) "username" else "personal-information"
                            "$appSettings/$countryCode/$page?id_token=$idToken"
                        }
                )
                .subscribeOn(Schedulers.io())
                .map { URL(it) }
                .firstOrError()
    }

    /**
     * Linking receives the callback's id_token as its openIdToken argument. The state subjects are
     * updated only after linking completes, so a failed link leaves them unchanged.
     */
    override fun handleSignInSuccess(successSignInUrl: Uri): Completable {
        val accessToken = successSignInUrl.queryParameter("access_token")
        val refreshToken = successSignInUrl.queryParameter("refresh_token")
        val idToken = successSignInUrl.queryParameter("id_token")
        return linkExternalAccount(accessToken, idToken, refreshToken)
            .doOnComplete {
                // The sign-in's session and connection states, which the account pages' urls carry
                // (nothing else feeds these subjects); a callback without them leaves them as they are.
                successSignInUrl.getQueryParameter("session_state")?.let { gateway.sessionState.onNext(it) }
                successSignInUrl.getQueryParameter("state")?.let { gateway.connectionState.onNext(it) }
            }
    }
}
