package com.zensavo.moduser.api.user

import android.net.Uri
import com.zensavo.moduser.api.user.repository.UserRepository
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.net.URL
import okhttp3.Request

/**
 * Facade over the user repository that also exposes the gateway, builds token-bearing web URLs and
 * reports request failures.
 */
interface UserApi : UserRepository {

    val gateway: UserGateway

    /**
     * Emits one URL built from the current tokens; locale is only appended when useBrandUrl is
     * true.
     */
    fun fetchFromUrl(url: String, useBrandUrl: Boolean): Maybe<URL>

    /**
     * Reads the tokens from the sign-in callback URI and links the external account with them.
     */
    fun handleSignInSuccess(successSignInUrl: Uri): Completable

    /**
     * Whether a session is open: an access token is known; repeats on each token change.
     */
    fun observeUserAuthenticated(): Observable<Boolean>

    /**
     * Reports a failed request's method, URL and response code; never throws.
     */
    fun logRequestError(originalRequest:Request, originalResponseCode: Int)

    /**
     * Get URL [Single] for retrieving Connection identifiers.
     * [Single] emits, if successful, an [URL] and then completes.
     */
    fun getConnectionIdentifiersUrl(): Single<URL>

    /**
     * Get URL [Single] for setting the User's Newsletters preference.
     * [Single] emits, if successful, an [URL] and then completes.
     */
    fun getNewslettersUrl(): Single<URL>

    /**
     * Get URL [Single] for accessing the Profile's personal information.
     * [Single] emits, if successful, an [URL] and then completes.
     */
    fun getPersonalInformationUrl(isUserName: Boolean): Single<URL>
}
