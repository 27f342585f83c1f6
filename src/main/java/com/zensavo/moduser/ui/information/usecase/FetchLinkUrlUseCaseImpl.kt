package com.zensavo.moduser.ui.information.usecase

import com.zensavo.moduser.api.user.UserApi
import com.zensavo.moduser.api.user.UserMutableGateway
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Implementation of the use case fetch the link URLs.
 */
class FetchLinkUrlUseCaseImpl(
    private val userApi: UserApi,
    private val gateway: UserMutableGateway
) : FetchLinkUrlUseCase {

    /**
     * Fetch the link URLs.
     *
     * @param urlsType  The link URL types.
     * @return LinkUrls.
     */
    override fun fetchLinkUrls(vararg urlsType: String): Observable<*> {
        // The combined stream emits again whenever the preferred locale emits, so one profile
        // fetch can yield several maps.
        return Observable.combineLatest(
            userApi.getProfileByUserId(
                urlsType.joinToString(",")
            ).toObservable(),
            gateway.getPreferredLocale(),
            BiFunction { userProfile: UserProfile, locale: UserLocale ->
                val map: MutableMap<UserUrl, String> = mutableMapOf()
                // Each requested type becomes one entry keyed by its resolved URL, so two types
                // that resolve to an equal key keep only the last.
                urlsType.forEach { urlsString ->
                    val určenéUrlsTypes = determineUrlsTypes(urlsString)
                    map[UserUrl(determineUrl(userProfile, locale, určenéUrlsTypes), určenéUrlsTypes)] =
                        urlsString
                }
                // The map is typed only as Observable<*>, so callers must cast to
                // MutableMap<UserUrl, String>.
                return@BiFunction map
            })
    }
}
